/*
 * Holds typed references to the seventeen views of the login_activity_register layout: the
 * LinearLayout root, a check box row, email, nick and two password fields with their image
 * buttons, a register TextView and a Toolbar. Both inflate methods inflate the layout and hand its
 * root to bind, and bind can also wrap a tree inflated elsewhere. bind checks each required id in
 * turn and builds the binding only when all sixteen child views are found. Otherwise it throws a
 * NullPointerException naming the missing id. Each field is final and set once, so one binding
 * always describes one fixed view tree.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.garnetec.base_library.login.views.PrivateLinkTextView;

public final class LoginActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout checkBoxLayout;

    @NonNull
    public final PrivateLinkTextView checkBoxTxt;

    @NonNull
    public final LoginEditView emailEdit;

    @NonNull
    public final ImageView emailEditClean;

    @NonNull
    public final ImageView eyeBtn;

    @NonNull
    public final TextView naviTitleTxt;

    @NonNull
    public final EditText nickEdit;

    @NonNull
    public final ImageView nickEditClean;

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
    public final TextView registerBtn;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances exist only once bind has found every view. The references are taken as
     * given and are not checked again.
     */
    private LoginActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull LinearLayout checkBoxLayout, @NonNull PrivateLinkTextView checkBoxTxt,
            @NonNull LoginEditView emailEdit, @NonNull ImageView emailEditClean,
            @NonNull ImageView eyeBtn, @NonNull TextView naviTitleTxt, @NonNull EditText nickEdit,
            @NonNull ImageView nickEditClean, @NonNull LoginEditView pswEdit,
            @NonNull ImageView pswEditClean, @NonNull ImageView reEyeBtn,
            @NonNull LoginEditView rePswEdit, @NonNull ImageView rePswEditClean,
            @NonNull TextView registerBtn, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.checkBoxLayout = checkBoxLayout;
        this.checkBoxTxt = checkBoxTxt;
        this.emailEdit = emailEdit;
        this.emailEditClean = emailEditClean;
        this.eyeBtn = eyeBtn;
        this.naviTitleTxt = naviTitleTxt;
        this.nickEdit = nickEdit;
        this.nickEditClean = nickEditClean;
        this.pswEdit = pswEdit;
        this.pswEditClean = pswEditClean;
        this.reEyeBtn = reEyeBtn;
        this.rePswEdit = rePswEdit;
        this.rePswEditClean = rePswEditClean;
        this.registerBtn = registerBtn;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without params from any parent. The caller must add it to a
        // window or view group itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false makes the inflater return this layout's root,
        // so bind always sees the right view, while the root's layout attributes are still turned
        // into params for that parent. Attaching is done by hand below, and a null parent there
        // throws.
        View root = inflater.inflate(R.layout.login_activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityRegisterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The ids are checked in alphabetical order of their names. When several views are
        // missing, the message names the one earliest in that order, for example check_box_layout
        // rather than toolbar.
        missingId: {
            id = R.id.check_box;
            // The generic return is cast to the declared local type on assignment. If a view of
            // another class sits under this id, ClassCastException is thrown here rather than the
            // view being treated as missing.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.check_box_layout;
            LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLayout == null) {
                break missingId;
            }

            id = R.id.check_box_txt;
            PrivateLinkTextView checkBoxTxt = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTxt == null) {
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

            id = R.id.nick_edit;
            // nick_edit is looked up as a plain EditText, unlike email_edit and the two password
            // fields, which must be LoginEditView instances.
            EditText nickEdit = ViewBindings.findChildViewById(rootView, id);
            if (nickEdit == null) {
                break missingId;
            }

            id = R.id.nick_edit_clean;
            ImageView nickEditClean = ViewBindings.findChildViewById(rootView, id);
            if (nickEditClean == null) {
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

            id = R.id.register_btn;
            TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null. The cast also requires the
            // layout's root to be a LinearLayout, or it throws ClassCastException.
            return new LoginActivityRegisterBinding((LinearLayout) rootView, checkBox,
                    checkBoxLayout, checkBoxTxt, emailEdit, emailEditClean, eyeBtn, naviTitleTxt,
                    nickEdit, nickEditClean, pswEdit, pswEditClean, reEyeBtn, rePswEdit,
                    rePswEditClean, registerBtn, toolbar);
        }
        // id holds the constant assigned just before the failed lookup, so the name in the message
        // matches the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
