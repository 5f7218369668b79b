/*
 * Builds a WebView in code and loads one URL. Both extras are read once in onCreate, and their
 * keys must match exactly what callers put.
 */
package cdv.beibei.mobilestation.ui;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page key:load_url under the title key:cntent_name.
 */
public class WebActivity extends AbsActionUI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("key:cntent_name"));
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("key:load_url"));
	}
}
