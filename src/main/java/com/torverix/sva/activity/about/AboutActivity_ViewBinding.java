/*
 * Binds and releases the about screen's WebView field. Construction looks the view up by id in the
 * given root. unbind clears the field before the base binding's own release runs.
 */
package com.torverix.sva.activity.about;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseBackActivity_ViewBinding {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind call fails here because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        super.unbind();
    }
}
