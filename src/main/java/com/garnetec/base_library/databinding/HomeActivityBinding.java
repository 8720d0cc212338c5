/*
 * Binds home_activity: a LinearLayout root holding a Banner from an external library and six
 * DrawTopTextView buttons. The inflate overloads create the tree, optionally attach it to a
 * parent, and call bind, which resolves all seven children by id. bind tries the banner first and
 * then the buttons in alphabetical field order, not one to six. When several are missing, the
 * reported id is the first in that order. An instance exists only when all seven lookups succeed.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.views.DrawTopTextView;
import com.youth.banner.Banner;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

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

  /**
   * Argument order follows the field order: banner, then five, four, one, six, three, two. It must
   * stay in step with bind's call below, since the six buttons share one type and would swap
   * silently.
   */
  private HomeActivityBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull DrawTopTextView fiveBtn, @NonNull DrawTopTextView fourBtn,
      @NonNull DrawTopTextView oneBtn, @NonNull DrawTopTextView sixBtn,
      @NonNull DrawTopTextView threeBtn, @NonNull DrawTopTextView twoBtn) {
    this.rootView = rootView;
    this.bannerView = bannerView;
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
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind. addView then attaches
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Lookups run in order; the id of the first missing view is reported.
    int id;
    missingId: {
      id = R.id.banner_view;
      // A view with this id that is not a Banner makes the assignment throw ClassCastException
      // instead of breaking out.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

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

      // one_btn is checked after five_btn and four_btn. For example, if one_btn and two_btn are
      // both missing, five and four pass and one_btn is reported.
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

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new HomeActivityBinding((LinearLayout) rootView, bannerView, fiveBtn, fourBtn, oneBtn,
          sixBtn, threeBtn, twoBtn);
    }
    // getResourceName expands the failing id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
