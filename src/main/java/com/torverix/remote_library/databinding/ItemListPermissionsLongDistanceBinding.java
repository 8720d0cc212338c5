/*
 * Binds item_list_permissions_long_distance, a LinearLayout root holding a CircleImageView, an
 * ImageView and a TextView, to final fields. The inflate overloads feed bind, which checks the
 * three ids in order and throws a NullPointerException naming the first one absent.
 */
package com.torverix.remote_library.databinding;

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

import com.torverix.remote_library.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListPermissionsLongDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the hdodenhof CircleImageView type, so image setters go through that class.
   */
  @NonNull
  public final CircleImageView headerImage;

  /**
   * A plain ImageView; the binding keeps no checked state, so callers must set whatever it shows.
   */
  @NonNull
  public final ImageView longDistanceCheck;

  @NonNull
  public final TextView userNameTxt;

  /**
   * Reached only from bind, once all three lookups have returned non-null.
   */
  private ItemListPermissionsLongDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headerImage, @NonNull ImageView longDistanceCheck,
      @NonNull TextView userNameTxt) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.longDistanceCheck = longDistanceCheck;
    this.userNameTxt = userNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPermissionsLongDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPermissionsLongDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a non-null parent still gives the root its layout
    // params.
    View root = inflater.inflate(R.layout.item_list_permissions_long_distance, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPermissionsLongDistanceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // If header_image and user_name_txt are both absent, the error names header_image, which is
      // checked first.
      id = R.id.header_image;
      CircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.long_distance_check;
      ImageView longDistanceCheck = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceCheck == null) {
        break missingId;
      }

      id = R.id.user_name_txt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a LinearLayout.
      return new ItemListPermissionsLongDistanceBinding((LinearLayout) rootView, headerImage,
          longDistanceCheck, userNameTxt);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
