/*
 * Inflates or wraps the dialog_sign_bottom_room layout and exposes its twelve required child views
 * as final fields, so callers need no id lookups of their own. The one-argument inflate calls the
 * three-argument one, which inflates the layout and passes the result to bind. bind looks each id
 * up under the root in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout,
 * because bind casts it to that type. All fields are set once in the private constructor, so a
 * binding stays tied to the one tree it was built from.
 */
package com.torverix.remote_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.remote_library.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogSignBottomRoomBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot hands it out, and bind casts the inflated root to
   * this type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each name, image, header and state field has a twin with the Visitors suffix, bound from its
   * own id; the two sets are distinct views, so updating one leaves the other unchanged.
   */
  @NonNull
  public final TextView deviceNameTxt;

  @NonNull
  public final TextView deviceNameTxtVisitors;

  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final CircleImageView headerImageVisitors;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout headerLayoutVisitors;

  @NonNull
  public final RelativeLayout homeOwnerLayout;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View onlineState;

  @NonNull
  public final View onlineStateVisitors;

  @NonNull
  public final TextView userNameTxt;

  @NonNull
  public final TextView userNameTxtVisitors;

  @NonNull
  public final RelativeLayout visitorLayout;

  /**
   * bind is the only caller shown, and it reaches this constructor only after every lookup
   * returned non-null, which is what backs the NonNull marks on the fields.
   */
  private DialogSignBottomRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceNameTxt, @NonNull TextView deviceNameTxtVisitors,
      @NonNull CircleImageView headerImage, @NonNull CircleImageView headerImageVisitors,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout headerLayoutVisitors,
      @NonNull RelativeLayout homeOwnerLayout, @NonNull View onlineState,
      @NonNull View onlineStateVisitors, @NonNull TextView userNameTxt,
      @NonNull TextView userNameTxtVisitors, @NonNull RelativeLayout visitorLayout) {
    this.rootView = rootView;
    this.deviceNameTxt = deviceNameTxt;
    this.deviceNameTxtVisitors = deviceNameTxtVisitors;
    this.headerImage = headerImage;
    this.headerImageVisitors = headerImageVisitors;
    this.headerLayout = headerLayout;
    this.headerLayoutVisitors = headerLayoutVisitors;
    this.homeOwnerLayout = homeOwnerLayout;
    this.onlineState = onlineState;
    this.onlineStateVisitors = onlineStateVisitors;
    this.userNameTxt = userNameTxt;
    this.userNameTxtVisitors = userNameTxtVisitors;
    this.visitorLayout = visitorLayout;
  }

  /**
   * Returns the object bind received, the top of the tree that every field belongs to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params; whoever adds the root
   * to a container must supply them.
   */
  @NonNull
  public static DialogSignBottomRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBottomRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, yet a non-null parent is still used to
    // build layout params for the root; attaching is done below instead.
    View root = inflater.inflate(R.layout.dialog_sign_bottom_room, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere; findChildViewById searches below rootView, so a match
   * on the root's own id is not found.
   */
  @NonNull
  public static DialogSignBottomRoomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if device_name_txt and header_image are
      // both absent, the message names device_name_txt, because it is checked first and the break
      // skips the rest.
      id = R.id.device_name_txt;
      TextView deviceNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTxt == null) {
        break missingId;
      }

      id = R.id.device_name_txt_visitors;
      TextView deviceNameTxtVisitors = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTxtVisitors == null) {
        break missingId;
      }

      id = R.id.header_image;
      CircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_image_visitors;
      CircleImageView headerImageVisitors = ViewBindings.findChildViewById(rootView, id);
      if (headerImageVisitors == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_layout_visitors;
      RelativeLayout headerLayoutVisitors = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutVisitors == null) {
        break missingId;
      }

      id = R.id.home_owner_layout;
      RelativeLayout homeOwnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeOwnerLayout == null) {
        break missingId;
      }

      id = R.id.online_state;
      View onlineState = ViewBindings.findChildViewById(rootView, id);
      if (onlineState == null) {
        break missingId;
      }

      id = R.id.online_state_visitors;
      View onlineStateVisitors = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateVisitors == null) {
        break missingId;
      }

      id = R.id.user_name_txt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.user_name_txt_visitors;
      TextView userNameTxtVisitors = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxtVisitors == null) {
        break missingId;
      }

      id = R.id.visitor_layout;
      RelativeLayout visitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout, even
      // when every child was found.
      return new DialogSignBottomRoomBinding((LinearLayout) rootView, deviceNameTxt,
          deviceNameTxtVisitors, headerImage, headerImageVisitors, headerLayout,
          headerLayoutVisitors, homeOwnerLayout, onlineState, onlineStateVisitors, userNameTxt,
          userNameTxtVisitors, visitorLayout);
    }
    // Reached only through a break, so id still holds the id that failed, and getResourceName
    // turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
