/*
 * Shows a help page in a WebView, loaded from a URL string resource, under a title taken from
 * another string resource; the base activity calls the layout and title hooks.
 */
package com.torverix.sva.activity.connect.help;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity;

public class HelpActivity extends BaseBackActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public String getViewTitleStr() {
        return getString(R.string.ljbz);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Loads the page when the view is created; the URL is fixed in resources.
        webView.loadUrl(getString(R.string.help_url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }
}
