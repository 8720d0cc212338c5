/*
 * Gives typed access to the item_remote_msg_right layout: a RelativeLayout root with one TextView.
 * That TextView has the same msg_left_text id and field name as in the left-message binding, so
 * both bindings expose their text through the same name. The inflate overloads build the tree and
 * pass it to bind.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class ItemRemoteMsgRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
    // Inflates with a null parent and no attach, so the tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteMsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_remote_msg_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteMsgRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The one child looked up. If it is absent, id names it for the exception.
      id = R.id.msg_left_text;
      TextView msgLeftText = ViewBindings.findChildViewById(rootView, id);
      if (msgLeftText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRemoteMsgRightBinding((RelativeLayout) rootView, msgLeftText);
    }
    // Converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
