/*
 * Holds typed references to the login_activity_setting layout: a RelativeLayout root with a
 * ListView, two TextViews and a Toolbar. Both inflate methods end in bind. bind returns a binding
 * only when all four child ids resolve, and otherwise throws a NullPointerException naming the
 * missing one.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class LoginActivitySettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView loginOut;

    @NonNull
    public final TextView naviTitleTxt;

    @NonNull
    public final Toolbar toolbar;

    private LoginActivitySettingBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView listView, @NonNull TextView loginOut, @NonNull TextView naviTitleTxt,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.listView = listView;
        this.loginOut = loginOut;
        this.naviTitleTxt = naviTitleTxt;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build the root's layout params, and the root
        // itself is returned. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.login_activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivitySettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.login_out;
            TextView loginOut = ViewBindings.findChildViewById(rootView, id);
            if (loginOut == null) {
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

            // The cast requires the layout's root to be a RelativeLayout, unlike the LinearLayout
            // roots of the other login bindings.
            return new LoginActivitySettingBinding((RelativeLayout) rootView, listView, loginOut,
                    naviTitleTxt, toolbar);
        }
        // id holds the constant from the lookup that failed. The lookups run alphabetically,
        // listView through toolbar, so the earliest missing one is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
