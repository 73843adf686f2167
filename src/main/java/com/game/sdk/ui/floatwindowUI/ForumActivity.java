package com.game.sdk.ui.floatwindowUI;

/**
 * 论坛: the forum page YXFSDKManager.web opens with its title and address, shown as the top-up
 * page is.
 */
public class ForumActivity extends ChargeWebActivity {
}
