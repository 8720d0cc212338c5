/*
 * Loads a web page into a WebView and takes both the page and the toolbar title from the starting
 * Intent. onCreateView uses binding, so it relies on getBindRootView having run first. With no
 * page extra, the WebView stays empty.
 */
package com.garnetec.base_library.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.WebviewActivityBinding;

/**
 * 网页：extras "Web_url" (page) and "Web_title" (toolbar title)
 */
public class WebViewActivity extends BaseBackActivity {

    private WebviewActivityBinding binding;

    @Override
    public String getViewTitleStr() {
        return getIntent().getStringExtra("Web_title");
    }

    @Override
    public View getBindRootView() {
        binding = WebviewActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // WebView runs no page scripts unless this is set, because JavaScript is off by default.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page, not in the browser.
        binding.webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("Web_url");
        // Without a Web_url extra nothing is loaded, so loadUrl is never called with null.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }
}
