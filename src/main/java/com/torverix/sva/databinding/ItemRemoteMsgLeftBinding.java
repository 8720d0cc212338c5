/*
 * Binds the item_remote_msg_left layout to typed fields. inflate builds the view tree and hands
 * its root to bind, and bind finds the single msg_left_text child and keeps it with the root, cast
 * to ChatView. Callers may also call bind directly on a view already inflated from this layout.
 * The object holds no other state and exposes only these two views.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cxd.chatview.moudle.ChatView;
import com.torverix.sva.R;

public final class ItemRemoteMsgLeftBinding implements ViewBinding {
  @NonNull
  private final ChatView rootView;

  @NonNull
  public final TextView msgLeftText;

  private ItemRemoteMsgLeftBinding(@NonNull ChatView rootView, @NonNull TextView msgLeftText) {
    this.rootView = rootView;
    this.msgLeftText = msgLeftText;
  }

  @Override
  @NonNull
  public ChatView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteMsgLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteMsgLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding the view by hand, lets the parent supply layout
    // params while bind still gets the inflated root rather than the parent. If attachToParent is
    // true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.item_remote_msg_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteMsgLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.msg_left_text;
      TextView msgLeftText = ViewBindings.findChildViewById(rootView, id);
      if (msgLeftText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ChatView.
      return new ItemRemoteMsgLeftBinding((ChatView) rootView, msgLeftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
