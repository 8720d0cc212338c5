/*
 * Gives typed access to the twelve child views of the kegel_activity layout, whose root is a
 * LinearLayout. inflate builds the layout and delegates to bind. bind looks the children up in a
 * fixed order, from hint_text_layout through text_layout, and stops at the first absent one with a
 * NullPointerException naming it. A returned binding therefore holds every field non-null, and
 * because the fields are final each keeps pointing at the same view instance. The button fields
 * mix TextView and ImageView types, so callers must use each field's declared type.
 */
package com.garnetec.base_library.databinding;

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

import com.garnetec.base_library.R;
import com.garnetec.base_library.kegel.view.KegelView;

public final class KegelActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hintTextLayout;

  /**
   * Declared as a TextView, unlike the other button fields, which are ImageViews. If the layout
   * changes the class used under kegel_help_btn, this type must change with it, or bind throws
   * ClassCastException.
   */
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

  /**
   * Typed as the custom view class. A layout entry of another class under kegel_view fails in bind
   * with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final KegelView kegelView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout textLayout;

  private KegelActivityBinding(@NonNull LinearLayout rootView,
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
  public static KegelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KegelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is done by the explicit addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kegel_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KegelActivityBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up ID so a missing view can be reported by name.
    int id;
    // The lookups run in alphabetical ID order, so when several views are absent only the first is
    // reported. For example, if both kegel_num and kegel_time are missing, the exception names
    // kegel_num and the later lookups never run.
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

      // This ID mixes case (status_textView), unlike the snake-case IDs around it, so the layout
      // must keep that exact spelling for the lookup to match.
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

      // Casting the root throws ClassCastException if bind was handed a view that is not a
      // LinearLayout, even when every child was found.
      return new KegelActivityBinding((LinearLayout) rootView, hintTextLayout, kegelHelpBtn,
          kegelMaxBtn, kegelNum, kegelPlayBtn, kegelStar, kegelStopBtn, kegelTime, kegelView,
          statusLayout, statusTextView, textLayout);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
