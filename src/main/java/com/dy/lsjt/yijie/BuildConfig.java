package com.dy.lsjt.yijie;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
