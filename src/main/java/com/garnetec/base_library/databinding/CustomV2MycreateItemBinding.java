/*
 * Binds the custom_v2_mycreate_item layout, a RelativeLayout holding three ImageViews and four
 * TextViews, into public final fields. Both inflate overloads end in bind, which searches the root
 * for seven IDs one after another. The first null lookup breaks out of the labelled block with id
 * still set to that ID, and the method throws a NullPointerException naming it. Only when all
 * seven views are found is the root cast and the binding built, so a caller gets either every view
 * or an exception.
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

public final class CustomV2MycreateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customV2More;

  @NonNull
  public final TextView customV2Name;

  @NonNull
  public final ImageView customV2Play;

  @NonNull
  public final ImageView customV2PlayState;

  @NonNull
  public final TextView itemData;

  @NonNull
  public final TextView itemFrom;

  @NonNull
  public final TextView itemPlay;

  private CustomV2MycreateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customV2More, @NonNull TextView customV2Name,
      @NonNull ImageView customV2Play, @NonNull ImageView customV2PlayState,
      @NonNull TextView itemData, @NonNull TextView itemFrom, @NonNull TextView itemPlay) {
    this.rootView = rootView;
    this.customV2More = customV2More;
    this.customV2Name = customV2Name;
    this.customV2Play = customV2Play;
    this.customV2PlayState = customV2PlayState;
    this.itemData = itemData;
    this.itemFrom = itemFrom;
    this.itemPlay = itemPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomV2MycreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomV2MycreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without being attached; attaching is a separate
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_v2_mycreate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomV2MycreateItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The lookups follow field order, and ViewBindings.findChildViewById searches the views
      // below rootView, so these children need not be direct children of the root.
      id = R.id.custom_v2_more;
      ImageView customV2More = ViewBindings.findChildViewById(rootView, id);
      if (customV2More == null) {
        break missingId;
      }

      id = R.id.custom_v2_name;
      TextView customV2Name = ViewBindings.findChildViewById(rootView, id);
      if (customV2Name == null) {
        break missingId;
      }

      id = R.id.custom_v2_play;
      ImageView customV2Play = ViewBindings.findChildViewById(rootView, id);
      if (customV2Play == null) {
        break missingId;
      }

      // custom_v2_play and custom_v2_play_state are separate IDs; if only custom_v2_play_state is
      // absent, the three earlier views are found and the error names custom_v2_play_state.
      id = R.id.custom_v2_play_state;
      ImageView customV2PlayState = ViewBindings.findChildViewById(rootView, id);
      if (customV2PlayState == null) {
        break missingId;
      }

      id = R.id.item_data;
      TextView itemData = ViewBindings.findChildViewById(rootView, id);
      if (itemData == null) {
        break missingId;
      }

      id = R.id.item_from;
      TextView itemFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemFrom == null) {
        break missingId;
      }

      id = R.id.item_play;
      TextView itemPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPlay == null) {
        break missingId;
      }

      // The RelativeLayout cast happens here, after all seven lookups, so a missing child is
      // reported ahead of a wrong root type.
      return new CustomV2MycreateItemBinding((RelativeLayout) rootView, customV2More, customV2Name,
          customV2Play, customV2PlayState, itemData, itemFrom, itemPlay);
    }
    // Reached only through a break; id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
