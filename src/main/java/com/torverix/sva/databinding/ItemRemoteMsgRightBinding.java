/*
 * Binds the item_remote_msg_right layout, whose root is a RelativeLayout, to a typed holder.
 * inflate creates the tree without attaching it, adds it to the parent only when asked, and passes
 * the root to bind. bind finds the one child with the id msg_left_text and stores it as
 * msgLeftText beside the root.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ItemRemoteMsgRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id and field name as the left message binding, so text is set the same way on
   * either kind of row.
   */
  @NonNull
  public final TextView msgLeftText;

  private ItemRemoteMsgRightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView msgLeftText) {
    this.rootView = rootView;
    this.msgLeftText = msgLeftText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteMsgRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to produce layout params from,
    // so the caller must supply them if it adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteMsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remote_msg_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteMsgRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.msg_left_text;
      TextView msgLeftText = ViewBindings.findChildViewById(rootView, id);
      if (msgLeftText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException rather than
      // the missing-view error.
      return new ItemRemoteMsgRightBinding((RelativeLayout) rootView, msgLeftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
