/*
 * Holds typed references to the views of the login_activity_reset_psw layout: a LinearLayout root,
 * a code field and its TextView, email and two password fields with their image buttons, a
 * rest_psw_btn TextView and a Toolbar. The inflate overloads inflate the layout and pass the root
 * to bind, which is also the entry point for a tree inflated elsewhere. bind returns a binding
 * only after all thirteen child ids resolve. Otherwise it throws a NullPointerException with the
 * name of the first id that did not.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.login.views.LoginEditView;

public final class LoginActivityResetPswBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView codeBtn;

    @NonNull
    public final LoginEditView codeEdit;

    @NonNull
    public final LoginEditView emailEdit;

    @NonNull
    public final ImageView emailEditClean;

    @NonNull
    public final ImageView eyeBtn;

    @NonNull
    public final TextView naviTitleTxt;

    @NonNull
    public final LoginEditView pswEdit;

    @NonNull
    public final ImageView pswEditClean;

    @NonNull
    public final ImageView reEyeBtn;

    @NonNull
    public final LoginEditView rePswEdit;

    @NonNull
    public final ImageView rePswEditClean;

    @NonNull
    public final TextView restPswBtn;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so an instance exists only after bind has resolved every view. The arguments are
     * stored unchanged.
     */
    private LoginActivityResetPswBinding(@NonNull LinearLayout rootView, @NonNull TextView codeBtn,
            @NonNull LoginEditView codeEdit, @NonNull LoginEditView emailEdit,
            @NonNull ImageView emailEditClean, @NonNull ImageView eyeBtn,
            @NonNull TextView naviTitleTxt, @NonNull LoginEditView pswEdit,
            @NonNull ImageView pswEditClean, @NonNull ImageView reEyeBtn,
            @NonNull LoginEditView rePswEdit, @NonNull ImageView rePswEditClean,
            @NonNull TextView restPswBtn, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.codeBtn = codeBtn;
        this.codeEdit = codeEdit;
        this.emailEdit = emailEdit;
        this.emailEditClean = emailEditClean;
        this.eyeBtn = eyeBtn;
        this.naviTitleTxt = naviTitleTxt;
        this.pswEdit = pswEdit;
        this.pswEditClean = pswEditClean;
        this.reEyeBtn = reEyeBtn;
        this.rePswEdit = rePswEdit;
        this.rePswEditClean = rePswEditClean;
        this.restPswBtn = restPswBtn;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityResetPswBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching. The returned root has no parent-derived layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns this layout's root, which bind needs. The
        // parent is still used to create the root's layout params. When attachToParent is true,
        // parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.login_activity_reset_psw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityResetPswBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The lookups run in alphabetical order of id names, from code_btn to toolbar. With
        // several views absent, the one earliest in that order is reported.
        missingId: {
            id = R.id.code_btn;
            TextView codeBtn = ViewBindings.findChildViewById(rootView, id);
            if (codeBtn == null) {
                break missingId;
            }

            id = R.id.code_edit;
            // The generic result is cast to LoginEditView on assignment. A view of another class
            // under code_edit throws ClassCastException here instead of being treated as missing.
            LoginEditView codeEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.email_edit;
            LoginEditView emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.email_edit_clean;
            ImageView emailEditClean = ViewBindings.findChildViewById(rootView, id);
            if (emailEditClean == null) {
                break missingId;
            }

            id = R.id.eye_btn;
            ImageView eyeBtn = ViewBindings.findChildViewById(rootView, id);
            if (eyeBtn == null) {
                break missingId;
            }

            id = R.id.navi_title_txt;
            TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (naviTitleTxt == null) {
                break missingId;
            }

            id = R.id.psw_edit;
            LoginEditView pswEdit = ViewBindings.findChildViewById(rootView, id);
            if (pswEdit == null) {
                break missingId;
            }

            id = R.id.psw_edit_clean;
            ImageView pswEditClean = ViewBindings.findChildViewById(rootView, id);
            if (pswEditClean == null) {
                break missingId;
            }

            id = R.id.re_eye_btn;
            ImageView reEyeBtn = ViewBindings.findChildViewById(rootView, id);
            if (reEyeBtn == null) {
                break missingId;
            }

            id = R.id.re_psw_edit;
            LoginEditView rePswEdit = ViewBindings.findChildViewById(rootView, id);
            if (rePswEdit == null) {
                break missingId;
            }

            id = R.id.re_psw_edit_clean;
            ImageView rePswEditClean = ViewBindings.findChildViewById(rootView, id);
            if (rePswEditClean == null) {
                break missingId;
            }

            id = R.id.rest_psw_btn;
            TextView restPswBtn = ViewBindings.findChildViewById(rootView, id);
            if (restPswBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached when every lookup succeeded. The cast also requires the root view to be
            // a LinearLayout, or it throws ClassCastException.
            return new LoginActivityResetPswBinding((LinearLayout) rootView, codeBtn, codeEdit,
                    emailEdit, emailEditClean, eyeBtn, naviTitleTxt, pswEdit, pswEditClean,
                    reEyeBtn, rePswEdit, rePswEditClean, restPswBtn, toolbar);
        }
        // id keeps the constant assigned just before the failed lookup. A missing code_edit, for
        // example, yields a name of the form package:id/code_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
