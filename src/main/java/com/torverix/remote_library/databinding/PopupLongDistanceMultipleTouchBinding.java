/*
 * Binds the popup_long_distance_multiple_touch layout to typed references so callers reach its
 * child views through final fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind resolves every required child by id and only then
 * calls the private constructor. A caller that already holds an inflated tree can call bind
 * directly. A failed lookup stops binding with a NullPointerException naming the missing id, so a
 * returned binding never holds a null field. The children include five numbered user slots, each
 * made of an image, a layout and a state view.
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

public final class PopupLongDistanceMultipleTouchBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and exposed only through getRoot, so the public
   * fields cover just the children found under it.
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
  public final TextView followHintTxt;

  @NonNull
  public final TextView followNumTxt;

  @NonNull
  public final TextView gao;

  @NonNull
  public final TextView houseTxt;

  /**
   * The layout must declare this library view class, or a subclass of it, under line_view; any
   * other class there makes the typed lookup in bind fail with a ClassCastException.
   */
  @NonNull
  public final LongDistanceLineView lineView;

  @NonNull
  public final ImageView multipleMoreImg;

  @NonNull
  public final TextView permissionControl;

  @NonNull
  public final LongDistancePlayView playView;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout touchLayout;

  /**
   * userImage1 to userImage5 pair by number with userLayout1 to userLayout5 and userState1 to
   * userState5. bind requires all five sets, so the layout must contain every slot no matter how
   * many of them a caller fills.
   */
  @NonNull
  public final CircleImageView userImage1;

  @NonNull
  public final CircleImageView userImage2;

  @NonNull
  public final CircleImageView userImage3;

  @NonNull
  public final CircleImageView userImage4;

  @NonNull
  public final CircleImageView userImage5;

  @NonNull
  public final RelativeLayout userLayout1;

  @NonNull
  public final RelativeLayout userLayout2;

  @NonNull
  public final RelativeLayout userLayout3;

  @NonNull
  public final RelativeLayout userLayout4;

  @NonNull
  public final RelativeLayout userLayout5;

  /**
   * The state views are typed only as View, so any widget class declared under these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View userState1;

  @NonNull
  public final View userState2;

  @NonNull
  public final View userState3;

  @NonNull
  public final View userState4;

  @NonNull
  public final View userState5;

  @NonNull
  public final VerticalSeekBar verticalSeek;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null. Many parameters share a type, so an argument swapped in the call
   * from bind would still compile and wire the wrong view to a field.
   */
  private PopupLongDistanceMultipleTouchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptControl, @NonNull ImageView closeBtn, @NonNull TextView di,
      @NonNull TextView followHintTxt, @NonNull TextView followNumTxt, @NonNull TextView gao,
      @NonNull TextView houseTxt, @NonNull LongDistanceLineView lineView,
      @NonNull ImageView multipleMoreImg, @NonNull TextView permissionControl,
      @NonNull LongDistancePlayView playView, @NonNull RelativeLayout seekLayout,
      @NonNull TextView timeTxt, @NonNull TextView titleText, @NonNull RelativeLayout touchLayout,
      @NonNull CircleImageView userImage1, @NonNull CircleImageView userImage2,
      @NonNull CircleImageView userImage3, @NonNull CircleImageView userImage4,
      @NonNull CircleImageView userImage5, @NonNull RelativeLayout userLayout1,
      @NonNull RelativeLayout userLayout2, @NonNull RelativeLayout userLayout3,
      @NonNull RelativeLayout userLayout4, @NonNull RelativeLayout userLayout5,
      @NonNull View userState1, @NonNull View userState2, @NonNull View userState3,
      @NonNull View userState4, @NonNull View userState5, @NonNull VerticalSeekBar verticalSeek) {
    this.rootView = rootView;
    this.acceptControl = acceptControl;
    this.closeBtn = closeBtn;
    this.di = di;
    this.followHintTxt = followHintTxt;
    this.followNumTxt = followNumTxt;
    this.gao = gao;
    this.houseTxt = houseTxt;
    this.lineView = lineView;
    this.multipleMoreImg = multipleMoreImg;
    this.permissionControl = permissionControl;
    this.playView = playView;
    this.seekLayout = seekLayout;
    this.timeTxt = timeTxt;
    this.titleText = titleText;
    this.touchLayout = touchLayout;
    this.userImage1 = userImage1;
    this.userImage2 = userImage2;
    this.userImage3 = userImage3;
    this.userImage4 = userImage4;
    this.userImage5 = userImage5;
    this.userLayout1 = userLayout1;
    this.userLayout2 = userLayout2;
    this.userLayout3 = userLayout3;
    this.userLayout4 = userLayout4;
    this.userLayout5 = userLayout5;
    this.userState1 = userState1;
    this.userState2 = userState2;
    this.userState3 = userState3;
    this.userState4 = userState4;
    this.userState5 = userState5;
    this.verticalSeek = verticalSeek;
  }

  /**
   * Returns the same RelativeLayout that bind received. It is the view a caller adds to a window
   * or container when it inflated with attachToParent false.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent ViewGroup and stays
   * unattached until the caller places getRoot().
   */
  @NonNull
  public static PopupLongDistanceMultipleTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater with its attach flag fixed at false. The root therefore takes
   * layout params from parent without being added, and the inflater returns the layout's own root
   * rather than parent, which is what bind needs.
   */
  @NonNull
  public static PopupLongDistanceMultipleTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_long_distance_multiple_touch, parent, false);
    // attachToParent true requires a non-null parent; with parent null, this branch throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. rootView must be a RelativeLayout, but
   * that is checked only by the cast after every child lookup succeeds.
   */
  @NonNull
  public static PopupLongDistanceMultipleTouchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // Ids are checked in a fixed order and the first failure wins. If close_btn is absent, id
    // still holds R.id.close_btn when the block exits, the views after it are never searched, and
    // the message names only that id even if later ones are missing too.
    missingId: {
      id = R.id.accept_control;
      // The generic lookup result is cast to the declared type at this assignment. A view that is
      // present under the id but of another class throws ClassCastException here instead of
      // reaching the missing-id error.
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

      id = R.id.follow_hint_txt;
      TextView followHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (followHintTxt == null) {
        break missingId;
      }

      id = R.id.follow_num_txt;
      TextView followNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (followNumTxt == null) {
        break missingId;
      }

      id = R.id.gao;
      TextView gao = ViewBindings.findChildViewById(rootView, id);
      if (gao == null) {
        break missingId;
      }

      id = R.id.house_txt;
      TextView houseTxt = ViewBindings.findChildViewById(rootView, id);
      if (houseTxt == null) {
        break missingId;
      }

      id = R.id.line_view;
      LongDistanceLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.multiple_more_img;
      ImageView multipleMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (multipleMoreImg == null) {
        break missingId;
      }

      id = R.id.permission_control;
      TextView permissionControl = ViewBindings.findChildViewById(rootView, id);
      if (permissionControl == null) {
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

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = R.id.user_image_3;
      CircleImageView userImage3 = ViewBindings.findChildViewById(rootView, id);
      if (userImage3 == null) {
        break missingId;
      }

      id = R.id.user_image_4;
      CircleImageView userImage4 = ViewBindings.findChildViewById(rootView, id);
      if (userImage4 == null) {
        break missingId;
      }

      id = R.id.user_image_5;
      CircleImageView userImage5 = ViewBindings.findChildViewById(rootView, id);
      if (userImage5 == null) {
        break missingId;
      }

      id = R.id.user_layout_1;
      RelativeLayout userLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (userLayout1 == null) {
        break missingId;
      }

      id = R.id.user_layout_2;
      RelativeLayout userLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (userLayout2 == null) {
        break missingId;
      }

      id = R.id.user_layout_3;
      RelativeLayout userLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (userLayout3 == null) {
        break missingId;
      }

      id = R.id.user_layout_4;
      RelativeLayout userLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (userLayout4 == null) {
        break missingId;
      }

      id = R.id.user_layout_5;
      RelativeLayout userLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (userLayout5 == null) {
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

      id = R.id.user_state_3;
      View userState3 = ViewBindings.findChildViewById(rootView, id);
      if (userState3 == null) {
        break missingId;
      }

      id = R.id.user_state_4;
      View userState4 = ViewBindings.findChildViewById(rootView, id);
      if (userState4 == null) {
        break missingId;
      }

      id = R.id.user_state_5;
      View userState5 = ViewBindings.findChildViewById(rootView, id);
      if (userState5 == null) {
        break missingId;
      }

      id = R.id.vertical_seek;
      VerticalSeekBar verticalSeek = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeek == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // bind was given a root that is not a RelativeLayout.
      return new PopupLongDistanceMultipleTouchBinding((RelativeLayout) rootView, acceptControl,
          closeBtn, di, followHintTxt, followNumTxt, gao, houseTxt, lineView, multipleMoreImg,
          permissionControl, playView, seekLayout, timeTxt, titleText, touchLayout, userImage1,
          userImage2, userImage3, userImage4, userImage5, userLayout1, userLayout2, userLayout3,
          userLayout4, userLayout5, userState1, userState2, userState3, userState4, userState5,
          verticalSeek);
    }
    // Reached only through a break, because the success path returns inside the block.
    // getResourceName turns the int id into its package:type/name form, so a missing title_text is
    // reported by name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
