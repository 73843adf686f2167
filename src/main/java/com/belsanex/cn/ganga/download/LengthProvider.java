package com.belsanex.cn.ganga.download;

/** A request body that knows its length (negative: unknown). */
public interface LengthProvider {
	long contentLength();
}
