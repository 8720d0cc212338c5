/*
 * Typed view access for the remote_activity layout, whose RelativeLayout root holds layouts, text
 * labels, an image and a nested section bound by RemoteViewToolsBinding. inflate builds the
 * layout, optionally attaches it to a parent and passes the root to bind. bind resolves thirteen
 * ids in order. For remote_tools_view it does not keep the raw view: it hands that view to
 * RemoteViewToolsBinding.bind and stores the resulting binding. Any missing id stops bind with a
 * NullPointerException naming it. A returned binding has every field non-null and unchangeable.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class RemoteActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View badgeView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final LinearLayout gifLayout;

  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final FrameLayout remoteLayout;

  @NonNull
  public final TextView remoteNum;

  /**
   * A nested binding rather than a View; its root view and children are reached through it, for
   * example via getRoot().
   */
  @NonNull
  public final RemoteViewToolsBinding remoteToolsView;

  @NonNull
  public final TextView roomIdTxt;

  @NonNull
  public final TextView sendFeedBtn;

  @NonNull
  public final TextView sendMsgBtn;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView stateTxt;

  private RemoteActivityBinding(@NonNull RelativeLayout rootView, @NonNull View badgeView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout codeLayout,
      @NonNull LinearLayout gifLayout, @NonNull LinearLayout modeLayout,
      @NonNull FrameLayout remoteLayout, @NonNull TextView remoteNum,
      @NonNull RemoteViewToolsBinding remoteToolsView, @NonNull TextView roomIdTxt,
      @NonNull TextView sendFeedBtn, @NonNull TextView sendMsgBtn, @NonNull ImageView shareImg,
      @NonNull TextView stateTxt) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.bottomLayout = bottomLayout;
    this.codeLayout = codeLayout;
    this.gifLayout = gifLayout;
    this.modeLayout = modeLayout;
    this.remoteLayout = remoteLayout;
    this.remoteNum = remoteNum;
    this.remoteToolsView = remoteToolsView;
    this.roomIdTxt = roomIdTxt;
    this.sendFeedBtn = sendFeedBtn;
    this.sendMsgBtn = sendMsgBtn;
    this.shareImg = shareImg;
    this.stateTxt = stateTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens below so that attachment always
    // precedes bind.
    View root = inflater.inflate(R.layout.remote_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookups run top to bottom; the first null breaks out with id set to that lookup's id. If
    // badge_view and bottom_layout exist but code_layout does not, code_layout is reported and no
    // later id is examined.
    missingId: {
      id = R.id.badge_view;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.code_layout;
      RelativeLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.gif_layout;
      LinearLayout gifLayout = ViewBindings.findChildViewById(rootView, id);
      if (gifLayout == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      LinearLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.remote_layout;
      FrameLayout remoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteLayout == null) {
        break missingId;
      }

      id = R.id.remote_num;
      TextView remoteNum = ViewBindings.findChildViewById(rootView, id);
      if (remoteNum == null) {
        break missingId;
      }

      id = R.id.remote_tools_view;
      // Fetched as a plain View because its own children are resolved by the nested bind call that
      // follows.
      View remoteToolsView = ViewBindings.findChildViewById(rootView, id);
      if (remoteToolsView == null) {
        break missingId;
      }
      // This call sits outside the null checks, so any exception it throws leaves this method
      // directly. It runs before room_id_txt and the later ids are looked up.
      RemoteViewToolsBinding binding_remoteToolsView = RemoteViewToolsBinding.bind(remoteToolsView);

      id = R.id.room_id_txt;
      TextView roomIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (roomIdTxt == null) {
        break missingId;
      }

      id = R.id.send_feed_btn;
      TextView sendFeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedBtn == null) {
        break missingId;
      }

      id = R.id.send_msg_btn;
      TextView sendMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgBtn == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.state_txt;
      TextView stateTxt = ViewBindings.findChildViewById(rootView, id);
      if (stateTxt == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, for remoteToolsView; the cast requires the
      // root to be a RelativeLayout.
      return new RemoteActivityBinding((RelativeLayout) rootView, badgeView, bottomLayout,
          codeLayout, gifLayout, modeLayout, remoteLayout, remoteNum, binding_remoteToolsView,
          roomIdTxt, sendFeedBtn, sendMsgBtn, shareImg, stateTxt);
    }
    // Turns the integer id of the failed lookup into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
