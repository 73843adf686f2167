package com.game.sdk.ui.floatwindowUI;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.game.sdk.util.MResource;

/**
 * 论坛: the forum page YXFSDKManager.web opens with its title and address; back steps back in the
 * page, then closes it (the float menu stays below).
 */
public class ForumActivity extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_charge_web"));
		((TextView) findViewById(MResource.getIdentifier(this, "id", "web_title")))
				.setText(getIntent().getStringExtra("title"));
		webView = (WebView) findViewById(MResource.getIdentifier(this, "id", "web_view"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
		findViewById(MResource.getIdentifier(this, "id", "web_back")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
