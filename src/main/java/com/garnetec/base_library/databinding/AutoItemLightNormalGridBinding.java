/*
 * Binds the auto_item_light_normal_grid layout, giving typed access to a LinearLayout root, an
 * ImageView, a TextView and an AutoLightItemLayoutView. The inflate overloads inflate the tree and
 * delegate to bind. bind looks up the three children in order and either builds the binding or
 * throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.v2.view.AutoLightItemLayoutView;

public final class AutoItemLightNormalGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lightImg;

  @NonNull
  public final TextView lightTxt;

  /**
   * Must be an AutoLightItemLayoutView in the layout; a plain view with ID mode_bg makes the
   * lookup throw ClassCastException.
   */
  @NonNull
  public final AutoLightItemLayoutView modeBg;

  private AutoItemLightNormalGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lightImg, @NonNull TextView lightTxt,
      @NonNull AutoLightItemLayoutView modeBg) {
    this.rootView = rootView;
    this.lightImg = lightImg;
    this.lightTxt = lightTxt;
    this.modeBg = modeBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoItemLightNormalGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoItemLightNormalGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only; attach is false so that inflate hands back the layout
    // root.
    View root = inflater.inflate(R.layout.auto_item_light_normal_grid, parent, false);
    // attachToParent true with a null parent throws at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoItemLightNormalGridBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The order light_img, light_txt, mode_bg fixes which ID is reported. A layout lacking
      // light_txt and mode_bg names light_txt.
      id = R.id.light_img;
      ImageView lightImg = ViewBindings.findChildViewById(rootView, id);
      if (lightImg == null) {
        break missingId;
      }

      id = R.id.light_txt;
      TextView lightTxt = ViewBindings.findChildViewById(rootView, id);
      if (lightTxt == null) {
        break missingId;
      }

      id = R.id.mode_bg;
      AutoLightItemLayoutView modeBg = ViewBindings.findChildViewById(rootView, id);
      if (modeBg == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast still needs the root to be a LinearLayout.
      return new AutoItemLightNormalGridBinding((LinearLayout) rootView, lightImg, lightTxt,
          modeBg);
    }
    // getResourceName converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
