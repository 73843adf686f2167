/*
 * Splash screen that, once the splash stops, opens the main activity and finishes itself. Its
 * background is opaque white.
 */
package com.ixvivia.plugin.sdk.YiJie;

import android.content.Intent;

import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;
import com.vigor.main.main;

public class SplashActivity extends SFOnlineSplashActivity {
    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, main.class));
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return 0xFFFFFFFF;
    }
}
