/*
 * Gives typed access to the item_play_list layout: a RelativeLayout root with an ImageView and a
 * TextView. Both inflate overloads build the tree and end in bind, which finds the two children by
 * id and builds the holder. If either child is absent, bind throws a NullPointerException with
 * that child's resource name. Instances keep only final view references.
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

public final class ItemPlayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playBeta;

  @NonNull
  public final TextView playItemName;

  private ItemPlayListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playBeta,
      @NonNull TextView playItemName) {
    this.rootView = rootView;
    this.playBeta = playBeta;
    this.playItemName = playItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root that bind needs; when attachToParent is true, parent must not
    // be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the first child that was not
      // found.
      id = R.id.play_beta;
      ImageView playBeta = ViewBindings.findChildViewById(rootView, id);
      if (playBeta == null) {
        break missingId;
      }

      id = R.id.play_item_name;
      TextView playItemName = ViewBindings.findChildViewById(rootView, id);
      if (playItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemPlayListBinding((RelativeLayout) rootView, playBeta, playItemName);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
