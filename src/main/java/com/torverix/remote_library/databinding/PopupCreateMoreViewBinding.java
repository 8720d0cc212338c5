/*
 * Binds popup_create_more_view, a LinearLayout holding four TextViews, to final fields. The
 * inflate overloads lead to bind, which checks popup_delete, popup_invitation, popup_name and
 * popup_open_join in that order and throws a NullPointerException naming the first one absent.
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

public final class PopupCreateMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four entries are TextViews from separate ids; the binding sets no listeners on them, so
   * click handling comes from callers.
   */
  @NonNull
  public final TextView popupDelete;

  @NonNull
  public final TextView popupInvitation;

  @NonNull
  public final TextView popupName;

  @NonNull
  public final TextView popupOpenJoin;

  /**
   * Only bind is shown calling this constructor, once all four views have been found.
   */
  private PopupCreateMoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupDelete, @NonNull TextView popupInvitation,
      @NonNull TextView popupName, @NonNull TextView popupOpenJoin) {
    this.rootView = rootView;
    this.popupDelete = popupDelete;
    this.popupInvitation = popupInvitation;
    this.popupName = popupName;
    this.popupOpenJoin = popupOpenJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCreateMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCreateMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a non-null parent gives the root its layout params, and attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.popup_create_more_view, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCreateMoreViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // With popup_delete and popup_name both missing, the message names popup_delete, since it is
      // tried first.
      id = R.id.popup_delete;
      TextView popupDelete = ViewBindings.findChildViewById(rootView, id);
      if (popupDelete == null) {
        break missingId;
      }

      id = R.id.popup_invitation;
      TextView popupInvitation = ViewBindings.findChildViewById(rootView, id);
      if (popupInvitation == null) {
        break missingId;
      }

      id = R.id.popup_name;
      TextView popupName = ViewBindings.findChildViewById(rootView, id);
      if (popupName == null) {
        break missingId;
      }

      id = R.id.popup_open_join;
      TextView popupOpenJoin = ViewBindings.findChildViewById(rootView, id);
      if (popupOpenJoin == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupCreateMoreViewBinding((LinearLayout) rootView, popupDelete, popupInvitation,
          popupName, popupOpenJoin);
    }
    // Converts the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
