/*
 * Binds home_item_gridview, a RelativeLayout root containing an image, a text view and a nested
 * RelativeLayout, all found by id. The inflate overloads inflate and optionally attach the layout,
 * then pass it to bind. bind constructs the binding only if all three lookups succeed and
 * otherwise throws, naming the first missing id. The nested homeLayout is a separate view from the
 * root returned by getRoot().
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class HomeItemGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final RelativeLayout homeLayout;

  @NonNull
  public final TextView homeTxt;

  /**
   * Only bind calls this, with each view already confirmed non-null.
   */
  private HomeItemGridviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homeImg,
      @NonNull RelativeLayout homeLayout, @NonNull TextView homeTxt) {
    this.rootView = rootView;
    this.homeImg = homeImg;
    this.homeLayout = homeLayout;
    this.homeTxt = homeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item view that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root for bind. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_item_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemGridviewBinding bind(@NonNull View rootView) {
    // Lookups run in order; the id of the first missing view is reported.
    int id;
    missingId: {
      id = R.id.home_img;
      ImageView homeImg = ViewBindings.findChildViewById(rootView, id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.home_layout;
      // findChildViewById searches below the root, so this matches a nested RelativeLayout and
      // never the root itself, even if both shared the id.
      RelativeLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.home_txt;
      TextView homeTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeTxt == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the layout root is not a RelativeLayout.
      return new HomeItemGridviewBinding((RelativeLayout) rootView, homeImg, homeLayout, homeTxt);
    }
    // If home_txt is missing, the image and the nested layout were already found, and home_txt's
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
