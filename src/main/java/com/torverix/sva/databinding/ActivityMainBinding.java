/*
 * Wires the activity_main layout to six DrawTopTextView fields. The inflate overloads build the
 * tree and delegate to bind. bind searches for each view in a fixed order and either returns a
 * complete holder or throws a NullPointerException that names the first missing id.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;
import com.torverix.sva.views.DrawTopTextView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree; bind's cast requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six fields is assigned to a DrawTopTextView found by bind. A view with the
   * matching id but another class causes a ClassCastException in bind.
   */
  @NonNull
  public final DrawTopTextView fiveBtn;

  @NonNull
  public final DrawTopTextView fourBtn;

  @NonNull
  public final DrawTopTextView oneBtn;

  @NonNull
  public final DrawTopTextView sixBtn;

  @NonNull
  public final DrawTopTextView threeBtn;

  @NonNull
  public final DrawTopTextView twoBtn;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull DrawTopTextView fiveBtn,
      @NonNull DrawTopTextView fourBtn, @NonNull DrawTopTextView oneBtn,
      @NonNull DrawTopTextView sixBtn, @NonNull DrawTopTextView threeBtn,
      @NonNull DrawTopTextView twoBtn) {
    this.rootView = rootView;
    this.fiveBtn = fiveBtn;
    this.fourBtn = fourBtn;
    this.oneBtn = oneBtn;
    this.sixBtn = sixBtn;
    this.threeBtn = threeBtn;
    this.twoBtn = twoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, which is safe because addView is only called when
    // attaching is requested.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only provides layout params. The branch
    // below attaches it, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // The search order is five, four, one, six, three, two. So if both one_btn and two_btn are
    // missing, five_btn and four_btn are found, the break happens at one_btn, and the message
    // names one_btn only.
    missingId: {
      id = R.id.five_btn;
      DrawTopTextView fiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fiveBtn == null) {
        break missingId;
      }

      id = R.id.four_btn;
      DrawTopTextView fourBtn = ViewBindings.findChildViewById(rootView, id);
      if (fourBtn == null) {
        break missingId;
      }

      id = R.id.one_btn;
      DrawTopTextView oneBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneBtn == null) {
        break missingId;
      }

      id = R.id.six_btn;
      DrawTopTextView sixBtn = ViewBindings.findChildViewById(rootView, id);
      if (sixBtn == null) {
        break missingId;
      }

      id = R.id.three_btn;
      DrawTopTextView threeBtn = ViewBindings.findChildViewById(rootView, id);
      if (threeBtn == null) {
        break missingId;
      }

      id = R.id.two_btn;
      DrawTopTextView twoBtn = ViewBindings.findChildViewById(rootView, id);
      if (twoBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ActivityMainBinding((LinearLayout) rootView, fiveBtn, fourBtn, oneBtn, sixBtn,
          threeBtn, twoBtn);
    }
    // Converts the id saved at the break into its resource name, so the exception says which view
    // is missing rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
