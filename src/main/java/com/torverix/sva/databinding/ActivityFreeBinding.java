/*
 * Binds the activity_free layout to a holder with one final reference per required child: several
 * TextViews, an inner LinearLayout, a PlayLineView and a PlayView, under a LinearLayout root. The
 * two inflate methods build the views from the layout resource and funnel into bind. bind resolves
 * all nine children by ID and constructs the holder only when none is missing. A missing child
 * ends binding with a NullPointerException whose message carries that child's resource name.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;
import com.torverix.sva.activity.free.views.PlayLineView;
import com.torverix.sva.activity.free.views.PlayView;

public final class ActivityFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freeList;

  @NonNull
  public final TextView freeMax;

  @NonNull
  public final TextView freePlay;

  /**
   * A container inside the root, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout freeTools;

  @NonNull
  public final TextView highTxt;

  @NonNull
  public final TextView lowTxt;

  @NonNull
  public final TextView playHint;

  @NonNull
  public final PlayLineView playLineView;

  @NonNull
  public final PlayView playView;

  private ActivityFreeBinding(@NonNull LinearLayout rootView, @NonNull TextView freeList,
      @NonNull TextView freeMax, @NonNull TextView freePlay, @NonNull LinearLayout freeTools,
      @NonNull TextView highTxt, @NonNull TextView lowTxt, @NonNull TextView playHint,
      @NonNull PlayLineView playLineView, @NonNull PlayView playView) {
    this.rootView = rootView;
    this.freeList = freeList;
    this.freeMax = freeMax;
    this.freePlay = freePlay;
    this.freeTools = freeTools;
    this.highTxt = highTxt;
    this.lowTxt = lowTxt;
    this.playHint = playHint;
    this.playLineView = playLineView;
    this.playView = playView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The result is not attached anywhere, so the caller
    // places getRoot itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order of the fields, and the first to return null breaks out
    // with id still set to that view's ID. For example, if only play_view is absent, the first
    // eight succeed and the message names play_view.
    missingId: {
      id = R.id.free_list;
      TextView freeList = ViewBindings.findChildViewById(rootView, id);
      if (freeList == null) {
        break missingId;
      }

      id = R.id.free_max;
      TextView freeMax = ViewBindings.findChildViewById(rootView, id);
      if (freeMax == null) {
        break missingId;
      }

      id = R.id.free_play;
      TextView freePlay = ViewBindings.findChildViewById(rootView, id);
      if (freePlay == null) {
        break missingId;
      }

      id = R.id.free_tools;
      LinearLayout freeTools = ViewBindings.findChildViewById(rootView, id);
      if (freeTools == null) {
        break missingId;
      }

      id = R.id.high_txt;
      TextView highTxt = ViewBindings.findChildViewById(rootView, id);
      if (highTxt == null) {
        break missingId;
      }

      id = R.id.low_txt;
      TextView lowTxt = ViewBindings.findChildViewById(rootView, id);
      if (lowTxt == null) {
        break missingId;
      }

      id = R.id.play_hint;
      TextView playHint = ViewBindings.findChildViewById(rootView, id);
      if (playHint == null) {
        break missingId;
      }

      id = R.id.play_lineView;
      PlayLineView playLineView = ViewBindings.findChildViewById(rootView, id);
      if (playLineView == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. The holder then stores the same
      // view objects found above, not copies.
      return new ActivityFreeBinding((LinearLayout) rootView, freeList, freeMax, freePlay,
          freeTools, highTxt, lowTxt, playHint, playLineView, playView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
