/*
 * Binds the popup_long_distance_simple_touch layout in the same shape as the multiple-touch
 * binding, but with two user slots and a different set of labels and controls. inflate builds the
 * tree and passes it to bind. bind looks up each required child by id, builds the binding only
 * when all are found, and otherwise throws a NullPointerException naming the first id it could not
 * find. Fields are final and set once, so a binding always reflects the tree it was built from.
 */
package com.torverix.remote_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.remote_library.R;
import com.torverix.remote_library.touchview.views.LongDistanceLineView;
import com.torverix.remote_library.touchview.views.LongDistancePlayView;
import com.torverix.remote_library.touchview.views.VerticalSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopupLongDistanceSimpleTouchBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot; every public field is a descendant
   * that bind located.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptControl;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView di;

  @NonNull
  public final TextView followControl;

  @NonNull
  public final TextView followHintTxt;

  @NonNull
  public final TextView gao;

  @NonNull
  public final LongDistanceLineView lineView;

  @NonNull
  public final ImageView longDistanceTouchTop;

  @NonNull
  public final TextView mutualControl;

  @NonNull
  public final LongDistancePlayView playView;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final TextView sheFollowHint;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView touchGuestTxt;

  @NonNull
  public final TextView touchHouseTxt;

  @NonNull
  public final RelativeLayout touchLayout;

  /**
   * Only two numbered user slots exist here, each pairing an image with a state view. No per-user
   * layout is bound.
   */
  @NonNull
  public final CircleImageView userImage1;

  @NonNull
  public final CircleImageView userImage2;

  /**
   * Typed as plain View, so the layout may put any widget class under user_state_1 and
   * user_state_2.
   */
  @NonNull
  public final View userState1;

  @NonNull
  public final View userState2;

  @NonNull
  public final VerticalSeekBar verticalSeek;

  /**
   * The constructor is private and reached only from bind after all null checks pass. Most
   * parameters are TextViews, so their order must match the call in bind argument by argument,
   * because a swap compiles silently.
   */
  private PopupLongDistanceSimpleTouchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptControl, @NonNull ImageView closeBtn, @NonNull TextView di,
      @NonNull TextView followControl, @NonNull TextView followHintTxt, @NonNull TextView gao,
      @NonNull LongDistanceLineView lineView, @NonNull ImageView longDistanceTouchTop,
      @NonNull TextView mutualControl, @NonNull LongDistancePlayView playView,
      @NonNull RelativeLayout seekLayout, @NonNull TextView sheFollowHint,
      @NonNull TextView titleText, @NonNull TextView touchGuestTxt, @NonNull TextView touchHouseTxt,
      @NonNull RelativeLayout touchLayout, @NonNull CircleImageView userImage1,
      @NonNull CircleImageView userImage2, @NonNull View userState1, @NonNull View userState2,
      @NonNull VerticalSeekBar verticalSeek) {
    this.rootView = rootView;
    this.acceptControl = acceptControl;
    this.closeBtn = closeBtn;
    this.di = di;
    this.followControl = followControl;
    this.followHintTxt = followHintTxt;
    this.gao = gao;
    this.lineView = lineView;
    this.longDistanceTouchTop = longDistanceTouchTop;
    this.mutualControl = mutualControl;
    this.playView = playView;
    this.seekLayout = seekLayout;
    this.sheFollowHint = sheFollowHint;
    this.titleText = titleText;
    this.touchGuestTxt = touchGuestTxt;
    this.touchHouseTxt = touchHouseTxt;
    this.touchLayout = touchLayout;
    this.userImage1 = userImage1;
    this.userImage2 = userImage2;
    this.userState1 = userState1;
    this.userState2 = userState2;
    this.verticalSeek = verticalSeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root receives no parent layout params and is left for the
   * caller to attach through getRoot().
   */
  @NonNull
  public static PopupLongDistanceSimpleTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLongDistanceSimpleTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the inflater returns the layout
    // root rather than parent. When a parent is supplied, the root still gets that parent's layout
    // params.
    View root = inflater.inflate(R.layout.popup_long_distance_simple_touch, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is invoked on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an inflated tree of this layout whose root is a RelativeLayout. The root type
   * is only checked by the cast after all children are found.
   */
  @NonNull
  public static PopupLongDistanceSimpleTouchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // Lookup order is fixed, so with both follow_control and title_text missing, the block exits
    // at follow_control and only that id is reported.
    missingId: {
      id = R.id.accept_control;
      // Each assignment casts the lookup result to the declared type, so a view of the wrong class
      // under a known id fails with ClassCastException here.
      TextView acceptControl = ViewBindings.findChildViewById(rootView, id);
      if (acceptControl == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.di;
      TextView di = ViewBindings.findChildViewById(rootView, id);
      if (di == null) {
        break missingId;
      }

      id = R.id.follow_control;
      TextView followControl = ViewBindings.findChildViewById(rootView, id);
      if (followControl == null) {
        break missingId;
      }

      id = R.id.follow_hint_txt;
      TextView followHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (followHintTxt == null) {
        break missingId;
      }

      id = R.id.gao;
      TextView gao = ViewBindings.findChildViewById(rootView, id);
      if (gao == null) {
        break missingId;
      }

      id = R.id.line_view;
      LongDistanceLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.long_distance_touch_top;
      ImageView longDistanceTouchTop = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceTouchTop == null) {
        break missingId;
      }

      id = R.id.mutual_control;
      TextView mutualControl = ViewBindings.findChildViewById(rootView, id);
      if (mutualControl == null) {
        break missingId;
      }

      id = R.id.play_view;
      LongDistancePlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      RelativeLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.she_follow_hint;
      TextView sheFollowHint = ViewBindings.findChildViewById(rootView, id);
      if (sheFollowHint == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.touch_guest_txt;
      TextView touchGuestTxt = ViewBindings.findChildViewById(rootView, id);
      if (touchGuestTxt == null) {
        break missingId;
      }

      id = R.id.touch_house_txt;
      TextView touchHouseTxt = ViewBindings.findChildViewById(rootView, id);
      if (touchHouseTxt == null) {
        break missingId;
      }

      id = R.id.touch_layout;
      RelativeLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchLayout == null) {
        break missingId;
      }

      id = R.id.user_image_1;
      CircleImageView userImage1 = ViewBindings.findChildViewById(rootView, id);
      if (userImage1 == null) {
        break missingId;
      }

      id = R.id.user_image_2;
      CircleImageView userImage2 = ViewBindings.findChildViewById(rootView, id);
      if (userImage2 == null) {
        break missingId;
      }

      id = R.id.user_state_1;
      View userState1 = ViewBindings.findChildViewById(rootView, id);
      if (userState1 == null) {
        break missingId;
      }

      id = R.id.user_state_2;
      View userState2 = ViewBindings.findChildViewById(rootView, id);
      if (userState2 == null) {
        break missingId;
      }

      id = R.id.vertical_seek;
      VerticalSeekBar verticalSeek = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeek == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new PopupLongDistanceSimpleTouchBinding((RelativeLayout) rootView, acceptControl,
          closeBtn, di, followControl, followHintTxt, gao, lineView, longDistanceTouchTop,
          mutualControl, playView, seekLayout, sheFollowHint, titleText, touchGuestTxt,
          touchHouseTxt, touchLayout, userImage1, userImage2, userState1, userState2, verticalSeek);
    }
    // Only reachable through a break from the block above. getResourceName converts the int id to
    // its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
