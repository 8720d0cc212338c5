/*
 * Holds typed references to the views of the login_activity_email_verify layout, which has a
 * LinearLayout root, three TextViews, a Toolbar and a VerificationCodeView. Both inflate methods
 * end in bind, and bind can also be called on a tree that is already inflated. bind resolves every
 * required id before it builds anything, so a binding it returns always has all five view fields
 * set. If a view is missing, bind throws a NullPointerException and no binding is made.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.tuo.customview.VerificationCodeView;

public final class LoginActivityEmailVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView customTxt;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView naviTitleTxt;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final VerificationCodeView verificationCodeInput;

    /**
     * Private, so the only way to get an instance is through bind after all lookups have passed.
     * The view references are stored as given, with no further checks.
     */
    private LoginActivityEmailVerifyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView customTxt, @NonNull TextView emailText,
            @NonNull TextView naviTitleTxt, @NonNull Toolbar toolbar,
            @NonNull VerificationCodeView verificationCodeInput) {
        this.rootView = rootView;
        this.customTxt = customTxt;
        this.emailText = emailText;
        this.naviTitleTxt = naviTitleTxt;
        this.toolbar = toolbar;
        this.verificationCodeInput = verificationCodeInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and nothing is attached, so the returned root is left detached for
        // the caller to place, for example with setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent. The parent is still passed so the root's layout attributes become
        // params for it. When attachToParent is true, parent must not be null, or addView below
        // throws.
        View root = inflater.inflate(R.layout.login_activity_email_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityEmailVerifyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.custom_txt;
            TextView customTxt = ViewBindings.findChildViewById(rootView, id);
            if (customTxt == null) {
                break missingId;
            }

            id = R.id.email_text;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.navi_title_txt;
            TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (naviTitleTxt == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.verificationCodeInput;
            VerificationCodeView verificationCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeInput == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here, after all five lookups have passed.
            return new LoginActivityEmailVerifyBinding((LinearLayout) rootView, customTxt, emailText,
                    naviTitleTxt, toolbar, verificationCodeInput);
        }
        // id still holds the constant set just before the lookup that failed. For a missing
        // email_text, the message ends in a resource name of the form package:id/email_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
