/*
 * Screen whose only view is a WebView pointed at the policy link stored in AppLinks.
 */
package com.zenlavex.videocall.newvideoplayer.Splashexit.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlavex.videocall.newvideoplayer.R;

import config.AppLinks;

/**
 * Shows the privacy policy page in a WebView.
 */
public class WebActivity extends Activity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.webView);
        // Links open inside this screen, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        // privacyLink is a mutable static, so it must be set before this screen starts.
        webView.loadUrl(AppLinks.privacyLink);
    }
}
