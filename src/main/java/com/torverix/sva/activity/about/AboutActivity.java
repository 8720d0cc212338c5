/*
 * Activity that loads a URL from a string resource into the WebView bound from its layout, and
 * supplies its layout id and a title string to its base class.
 */
package com.torverix.sva.activity.about;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity;

public class AboutActivity extends BaseBackActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        webView.loadUrl(getString(R.string.about_url));
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.gypp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
