/*
 * Wires the views of the activity_kegel layout, including a KegelView, to typed fields. Either
 * inflate method builds the tree from that layout and hands the root to bind. bind looks up twelve
 * required views in a fixed order and only then builds the holder. If any lookup returns null,
 * bind stops at that id and throws a NullPointerException carrying the id's resource name. getRoot
 * returns the same LinearLayout that bind cast.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;
import com.torverix.sva.activity.kegel.view.KegelView;

public final class ActivityKegelBinding implements ViewBinding {
  /**
   * Root passed to bind. The cast in bind makes a non-LinearLayout root fail with a
   * ClassCastException before any holder is created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hintTextLayout;

  @NonNull
  public final TextView kegelHelpBtn;

  @NonNull
  public final ImageView kegelMaxBtn;

  @NonNull
  public final TextView kegelNum;

  @NonNull
  public final ImageView kegelPlayBtn;

  @NonNull
  public final ImageView kegelStar;

  @NonNull
  public final ImageView kegelStopBtn;

  @NonNull
  public final TextView kegelTime;

  @NonNull
  public final KegelView kegelView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout textLayout;

  private ActivityKegelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hintTextLayout, @NonNull TextView kegelHelpBtn,
      @NonNull ImageView kegelMaxBtn, @NonNull TextView kegelNum, @NonNull ImageView kegelPlayBtn,
      @NonNull ImageView kegelStar, @NonNull ImageView kegelStopBtn, @NonNull TextView kegelTime,
      @NonNull KegelView kegelView, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusTextView, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.hintTextLayout = hintTextLayout;
    this.kegelHelpBtn = kegelHelpBtn;
    this.kegelMaxBtn = kegelMaxBtn;
    this.kegelNum = kegelNum;
    this.kegelPlayBtn = kegelPlayBtn;
    this.kegelStar = kegelStar;
    this.kegelStopBtn = kegelStopBtn;
    this.kegelTime = kegelTime;
    this.kegelView = kegelView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKegelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // free for the caller to add or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKegelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the inflater is passed false. The parent only
    // supplies layout params, and addView below does the attaching. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kegel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKegelBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null jumps past the return to the throw. For
    // example, with kegel_num missing, three views are found first and the error names kegel_num,
    // even if later ids are also absent.
    missingId: {
      id = R.id.hint_text_layout;
      LinearLayout hintTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintTextLayout == null) {
        break missingId;
      }

      id = R.id.kegel_help_btn;
      TextView kegelHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (kegelHelpBtn == null) {
        break missingId;
      }

      id = R.id.kegel_max_btn;
      ImageView kegelMaxBtn = ViewBindings.findChildViewById(rootView, id);
      if (kegelMaxBtn == null) {
        break missingId;
      }

      id = R.id.kegel_num;
      TextView kegelNum = ViewBindings.findChildViewById(rootView, id);
      if (kegelNum == null) {
        break missingId;
      }

      id = R.id.kegel_play_btn;
      ImageView kegelPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (kegelPlayBtn == null) {
        break missingId;
      }

      id = R.id.kegel_star;
      ImageView kegelStar = ViewBindings.findChildViewById(rootView, id);
      if (kegelStar == null) {
        break missingId;
      }

      id = R.id.kegel_stop_btn;
      ImageView kegelStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (kegelStopBtn == null) {
        break missingId;
      }

      id = R.id.kegel_time;
      TextView kegelTime = ViewBindings.findChildViewById(rootView, id);
      if (kegelTime == null) {
        break missingId;
      }

      // The lookup result is cast to KegelView on assignment, so a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      id = R.id.kegel_view;
      KegelView kegelView = ViewBindings.findChildViewById(rootView, id);
      if (kegelView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_textView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new ActivityKegelBinding((LinearLayout) rootView, hintTextLayout, kegelHelpBtn,
          kegelMaxBtn, kegelNum, kegelPlayBtn, kegelStar, kegelStopBtn, kegelTime, kegelView,
          statusLayout, statusTextView, textLayout);
    }
    // getResourceName turns the int id back into a readable form such as package:id/kegel_num for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
