/*
 * Holds direct references to the views of the auto_mode_sc015a layout so callers can reach them
 * without searching the tree again. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up ten required child ids in a fixed order and passes them,
 * with the root cast to RelativeLayout, to the private constructor. All fields are final and set
 * once, so a binding always reflects the one tree it was bound to. A layout lacking any of the ids
 * throws NullPointerException and never yields a partial binding.
 */
package com.garnetec.base_library.databinding;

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

import com.garnetec.base_library.R;

public final class AutoModeSc015aBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, so the root given to bind must
   * be a RelativeLayout or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chu1Layout;

  @NonNull
  public final ImageView chu1Play;

  @NonNull
  public final TextView chu1Txt;

  @NonNull
  public final RelativeLayout chu2Layout;

  @NonNull
  public final ImageView chu2Play;

  @NonNull
  public final TextView chu2Txt;

  /**
   * A plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View grayView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private so that instances come only from bind, directly or through inflate, which has already
   * checked every argument for null.
   */
  private AutoModeSc015aBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chu1Layout, @NonNull ImageView chu1Play, @NonNull TextView chu1Txt,
      @NonNull RelativeLayout chu2Layout, @NonNull ImageView chu2Play, @NonNull TextView chu2Txt,
      @NonNull View grayView, @NonNull View overlayView, @NonNull LinearLayout rootLayout,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.chu1Layout = chu1Layout;
    this.chu1Play = chu1Play;
    this.chu1Txt = chu1Txt;
    this.chu2Layout = chu2Layout;
    this.chu2Play = chu2Play;
    this.chu2Txt = chu2Txt;
    this.grayView = grayView;
    this.overlayView = overlayView;
    this.rootLayout = rootLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoModeSc015aBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoModeSc015aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving attachment to the next step. If attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.auto_mode_sc015a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoModeSc015aBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id names exactly
    // the view that was missing. For example, if chu_1_txt is absent, chu_1_layout and chu_1_play
    // are found, id holds R.id.chu_1_txt, and that name goes into the message.
    missingId: {
      id = R.id.chu_1_layout;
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

      id = R.id.gray_view;
      View grayView = ViewBindings.findChildViewById(rootView, id);
      if (grayView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new AutoModeSc015aBinding((RelativeLayout) rootView, chu1Layout, chu1Play, chu1Txt,
          chu2Layout, chu2Play, chu2Txt, grayView, overlayView, rootLayout, titleTxt);
    }
    // Code after the labeled block runs only through a break, so no successful lookup ever falls
    // through to here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
