/*
 * Builds a typed view holder for the touch_activity layout, either by inflating the layout or by
 * wrapping a root view that is already inflated. Both inflate overloads end in bind, so every path
 * runs the same nine child lookups and fails the same way, with an exception naming the first id
 * that is absent. The fields are set once in the private constructor and never change, so a holder
 * always points at the views of the one tree it was bound to.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.free.views.PlayLineView;
import com.garnetec.base_library.free.views.PlayView;

/**
 * Instances come only from bind, because the constructor is private, and each instance holds the
 * root RelativeLayout plus nine child views found under it.
 */
public final class TouchActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView freeList;

  @NonNull
  public final TextView freeMax;

  @NonNull
  public final TextView freePlay;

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

  private TouchActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView freeList,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached; the caller must add it somewhere, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies layout params here and attaching happens once, below. If attachToParent is
    // true while parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.touch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouchActivityBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id, so
    // only a tree that passes all nine checks reaches the return. The checks run in this fixed
    // order, so when several views are missing, only the first one in this order is reported.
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

      // The cast throws ClassCastException if the given root is not a RelativeLayout, for example
      // when bind is handed the root of some other layout.
      return new TouchActivityBinding((RelativeLayout) rootView, freeList, freeMax, freePlay,
          freeTools, highTxt, lowTxt, playHint, playLineView, playView);
    }
    // getResourceName turns the numeric id into its full resource name, which ends in
    // "id/free_list" when that view is the one missing, so the message is readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
