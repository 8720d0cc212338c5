/*
 * Binds the item_touch_point layout, whose RelativeLayout root holds an image view, a switch and a
 * title text, to typed fields. inflate builds the layout from resources and hands the root to
 * bind. bind resolves product_img, switch_view and title_txt in that order and throws on the first
 * missing one, so a built binding always has all three.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.v2.view.CA755BAutoImageView;
import com.garnetec.base_library.views.CustomSwitchCompat;

public final class ItemTouchPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field's type is the custom class. If the layout declares a different view class under
   * product_img, the typed assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CA755BAutoImageView productImg;

  @NonNull
  public final CustomSwitchCompat switchView;

  @NonNull
  public final TextView titleTxt;

  private ItemTouchPointBinding(@NonNull RelativeLayout rootView,
      @NonNull CA755BAutoImageView productImg, @NonNull CustomSwitchCompat switchView,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.productImg = productImg;
    this.switchView = switchView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTouchPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTouchPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and that case needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_touch_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTouchPointBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up ID so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before its null check, so after a break id is exactly the lookup
    // that failed. For example, if switch_view is absent, title_txt is never searched.
    missingId: {
      id = R.id.product_img;
      CA755BAutoImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.switch_view;
      CustomSwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new ItemTouchPointBinding((RelativeLayout) rootView, productImg, switchView, titleTxt);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, ending in id/switch_view for example, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
