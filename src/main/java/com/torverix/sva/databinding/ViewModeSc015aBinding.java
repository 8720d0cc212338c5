/*
 * Binds the view_mode_sc015a layout, whose children form two parallel groups, chu_1 and chu_2.
 * Each group has a RelativeLayout container, an image, a play image and a text view. inflate
 * creates the tree and passes it to bind, which finds all eight children by id in a fixed order.
 * bind either returns a binding holding them with the LinearLayout root or throws, naming the
 * first id it could not find.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

/**
 * The constructor takes the views in the same order bind finds them, group 1 before group 2, and
 * stores each in its matching final field.
 */
public final class ViewModeSc015aBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chu1Img;

  @NonNull
  public final RelativeLayout chu1Layout;

  @NonNull
  public final ImageView chu1Play;

  @NonNull
  public final TextView chu1Txt;

  @NonNull
  public final ImageView chu2Img;

  @NonNull
  public final RelativeLayout chu2Layout;

  @NonNull
  public final ImageView chu2Play;

  @NonNull
  public final TextView chu2Txt;

  private ViewModeSc015aBinding(@NonNull LinearLayout rootView, @NonNull ImageView chu1Img,
      @NonNull RelativeLayout chu1Layout, @NonNull ImageView chu1Play, @NonNull TextView chu1Txt,
      @NonNull ImageView chu2Img, @NonNull RelativeLayout chu2Layout, @NonNull ImageView chu2Play,
      @NonNull TextView chu2Txt) {
    this.rootView = rootView;
    this.chu1Img = chu1Img;
    this.chu1Layout = chu1Layout;
    this.chu1Play = chu1Play;
    this.chu1Txt = chu1Txt;
    this.chu2Img = chu2Img;
    this.chu2Layout = chu2Layout;
    this.chu2Play = chu2Play;
    this.chu2Txt = chu2Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModeSc015aBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not part of
    // any view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModeSc015aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; only the explicit addView does, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_mode_sc015a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModeSc015aBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // All four chu_1 views are looked up before any chu_2 view, so if chu_1_txt and chu_2_img
      // are both absent the exception names chu_1_txt.
      id = R.id.chu_1_img;
      ImageView chu1Img = ViewBindings.findChildViewById(rootView, id);
      if (chu1Img == null) {
        break missingId;
      }

      id = R.id.chu_1_layout;
      // The container is found by its own id, just like its children, so the layout must give it
      // chu_1_layout or bind fails here.
      RelativeLayout chu1Layout = ViewBindings.findChildViewById(rootView, id);
      if (chu1Layout == null) {
        break missingId;
      }

      id = R.id.chu_1_play;
      ImageView chu1Play = ViewBindings.findChildViewById(rootView, id);
      if (chu1Play == null) {
        break missingId;
      }

      id = R.id.chu_1_txt;
      TextView chu1Txt = ViewBindings.findChildViewById(rootView, id);
      if (chu1Txt == null) {
        break missingId;
      }

      id = R.id.chu_2_img;
      ImageView chu2Img = ViewBindings.findChildViewById(rootView, id);
      if (chu2Img == null) {
        break missingId;
      }

      id = R.id.chu_2_layout;
      RelativeLayout chu2Layout = ViewBindings.findChildViewById(rootView, id);
      if (chu2Layout == null) {
        break missingId;
      }

      id = R.id.chu_2_play;
      ImageView chu2Play = ViewBindings.findChildViewById(rootView, id);
      if (chu2Play == null) {
        break missingId;
      }

      id = R.id.chu_2_txt;
      TextView chu2Txt = ViewBindings.findChildViewById(rootView, id);
      if (chu2Txt == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast then requires the root to be
      // a LinearLayout or throws ClassCastException.
      return new ViewModeSc015aBinding((LinearLayout) rootView, chu1Img, chu1Layout, chu1Play,
          chu1Txt, chu2Img, chu2Layout, chu2Play, chu2Txt);
    }
    // id still holds the lookup that failed, which gives a message such as the chu_2_play name
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
