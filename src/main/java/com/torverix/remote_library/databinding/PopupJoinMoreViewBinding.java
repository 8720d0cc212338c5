/*
 * Binds popup_join_more_view, a LinearLayout root with one TextView child, popup_delete, to a
 * final field. With only one view, bind needs no labeled block and throws straight away if that
 * lookup returns null.
 */
package com.torverix.remote_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.remote_library.R;

public final class PopupJoinMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupDelete;

  private PopupJoinMoreViewBinding(@NonNull LinearLayout rootView, @NonNull TextView popupDelete) {
    this.rootView = rootView;
    this.popupDelete = popupDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupJoinMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupJoinMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a non-null parent only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.popup_join_more_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupJoinMoreViewBinding bind(@NonNull View rootView) {
    // Only one lookup, so any error from this method names popup_delete.
    int id = R.id.popup_delete;
    @Nullable
    TextView popupDelete = ViewBindings.findChildViewById(rootView, id);
    if (popupDelete == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new PopupJoinMoreViewBinding((LinearLayout) rootView, popupDelete);
  }
}
