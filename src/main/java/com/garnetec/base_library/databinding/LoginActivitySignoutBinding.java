/*
 * Holds typed references to the login_activity_signout layout: a RelativeLayout root with two
 * RelativeLayouts, eight TextViews and a Toolbar. Both inflate methods inflate the layout and pass
 * its root to bind, which can also wrap a tree inflated elsewhere. bind returns a binding only
 * after all eleven child ids resolve, in alphabetical order of their names. A missing view stops
 * it with a NullPointerException that names that view's resource. The fields are final and
 * assigned once in the private constructor.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class LoginActivitySignoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView emailHint;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final RelativeLayout hintLayout1;

    @NonNull
    public final RelativeLayout hintLayout2;

    @NonNull
    public final TextView hintText1;

    @NonNull
    public final TextView hintText2;

    @NonNull
    public final TextView naviTitleTxt;

    @NonNull
    public final TextView nickHint;

    @NonNull
    public final TextView nickText;

    @NonNull
    public final TextView signoutBtn;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only path to an instance, and bind calls it only with views it has
     * already found.
     */
    private LoginActivitySignoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView emailHint, @NonNull TextView emailText,
            @NonNull RelativeLayout hintLayout1, @NonNull RelativeLayout hintLayout2,
            @NonNull TextView hintText1, @NonNull TextView hintText2,
            @NonNull TextView naviTitleTxt, @NonNull TextView nickHint, @NonNull TextView nickText,
            @NonNull TextView signoutBtn, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.emailHint = emailHint;
        this.emailText = emailText;
        this.hintLayout1 = hintLayout1;
        this.hintLayout2 = hintLayout2;
        this.hintText1 = hintText1;
        this.hintText2 = hintText2;
        this.naviTitleTxt = naviTitleTxt;
        this.nickHint = nickHint;
        this.nickText = nickText;
        this.signoutBtn = signoutBtn;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivitySignoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivitySignoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root for bind while still giving
        // it layout params from parent. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.login_activity_signout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivitySignoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each id is stored in id before its lookup, so breaking out of this block carries the
        // failing id down to the message code. With several views absent, the earliest in
        // alphabetical order is named.
        missingId: {
            id = R.id.email_hint;
            TextView emailHint = ViewBindings.findChildViewById(rootView, id);
            if (emailHint == null) {
                break missingId;
            }

            id = R.id.email_text;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.hint_layout_1;
            // Only the existence and class of each view are checked, not where it sits.
            // hint_text_1 is found anywhere under the root, whether or not it is inside
            // hint_layout_1.
            RelativeLayout hintLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (hintLayout1 == null) {
                break missingId;
            }

            id = R.id.hint_layout_2;
            RelativeLayout hintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (hintLayout2 == null) {
                break missingId;
            }

            id = R.id.hint_text_1;
            TextView hintText1 = ViewBindings.findChildViewById(rootView, id);
            if (hintText1 == null) {
                break missingId;
            }

            id = R.id.hint_text_2;
            TextView hintText2 = ViewBindings.findChildViewById(rootView, id);
            if (hintText2 == null) {
                break missingId;
            }

            id = R.id.navi_title_txt;
            TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (naviTitleTxt == null) {
                break missingId;
            }

            id = R.id.nick_hint;
            TextView nickHint = ViewBindings.findChildViewById(rootView, id);
            if (nickHint == null) {
                break missingId;
            }

            id = R.id.nick_text;
            TextView nickText = ViewBindings.findChildViewById(rootView, id);
            if (nickText == null) {
                break missingId;
            }

            id = R.id.signout_btn;
            TextView signoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (signoutBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root. Any other root type throws
            // ClassCastException even though all the lookups passed.
            return new LoginActivitySignoutBinding((RelativeLayout) rootView, emailHint, emailText,
                    hintLayout1, hintLayout2, hintText1, hintText2, naviTitleTxt, nickHint,
                    nickText, signoutBtn, toolbar);
        }
        // For a missing signout_btn, for example, the message ends in a resource name of the form
        // package:id/signout_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
