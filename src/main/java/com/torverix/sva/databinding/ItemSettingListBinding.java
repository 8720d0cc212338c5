/*
 * Binds the item_setting_list layout, a RelativeLayout root with arrow_img, icon_img, name_txt and
 * version_txt children, to final public fields. Both inflate overloads end in bind, which also
 * serves directly for a view already inflated from this layout. The private constructor sets the
 * fields once and they never change, so each instance is tied to one inflated tree.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ItemSettingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView versionTxt;

  private ItemSettingListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
      @NonNull ImageView iconImg, @NonNull TextView nameTxt, @NonNull TextView versionTxt) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.iconImg = iconImg;
    this.nameTxt = nameTxt;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout attributes are not
    // turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    // Children are checked in the order arrow_img, icon_img, name_txt, version_txt, and the first
    // one absent sets the id in the exception. For example, a layout missing both name_txt and
    // version_txt reports name_txt.
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new ItemSettingListBinding((RelativeLayout) rootView, arrowImg, iconImg, nameTxt,
          versionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
