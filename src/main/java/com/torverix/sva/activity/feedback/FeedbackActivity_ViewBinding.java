/*
 * Wires the feedback screen's views to its activity. The constructor finds the product, content
 * and email text fields by id and stores them in the activity's fields. It also hooks the submit
 * button to the activity's no-argument onClick(). unbind() undoes all of this and can be called
 * only once for each binding.
 */
package com.torverix.sva.activity.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseBackActivity_ViewBinding{
    private FeedbackActivity target;

    /**
     * Holds the submit button only so that unbind() can detach its listener; the activity itself
     * gets no field for it.
     */
    private View view7f090098;

    /**
     * Uses the window's decor view as the root for lookups, so the content view must already be
     * set or the required lookups fail.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        super(target, source);

        this.target = target;

        target.productEdit = Utils.findRequiredViewAsType(source, R.id.product_edit, "field 'productEdit'", EditText.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
        target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
        view7f090098 = Utils.findRequiredView(source, R.id.submit_button, "method 'onClick'");
        view7f090098.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productEdit = null;
        target.contentEdit = null;
        target.emailEdit = null;

        view7f090098.setOnClickListener(null);
        view7f090098 = null;

        super.unbind();
    }

}
