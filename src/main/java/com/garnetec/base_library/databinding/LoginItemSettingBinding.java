/*
 * Binds the login_item_setting layout to typed fields: a RelativeLayout row with name text,
 * version text, a SwitchCompat and an arrow image. bind resolves the four children in order and
 * throws naming the first missing id; otherwise it wraps them. Both inflate overloads end in bind,
 * so every path checks the same views.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class LoginItemSettingBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot narrows to that type and bind casts the given
   * view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView versionTxt;

  private LoginItemSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
      @NonNull TextView nameTxt, @NonNull SwitchCompat switchCompat, @NonNull TextView versionTxt) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.nameTxt = nameTxt;
    this.switchCompat = switchCompat;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this row's root; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.login_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // For example, a row layout lacking switch_compat passes arrow_img and name_txt, then breaks
    // with id set to R.id.switch_compat, and the message ends with that resource's name.
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      return new LoginItemSettingBinding((RelativeLayout) rootView, arrowImg, nameTxt,
          switchCompat, versionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
