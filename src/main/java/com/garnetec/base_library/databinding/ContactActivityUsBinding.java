/*
 * Binds the contact_activity_us layout: three numbered sets of a TextView, a RelativeLayout and an
 * ImageView under a LinearLayout root. inflate creates the tree and bind looks up all nine ids. It
 * checks all three text views first, then the three layouts, then the three images, so an error
 * reports the first gap in that order rather than by set. Every view is required; any missing id
 * ends bind with NullPointerException, and success fills all final fields through the private
 * constructor.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class ContactActivityUsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast needs the inflated root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered fields match ids with the same suffix, so contactTxt1 comes from
   * R.id.contact_txt_1 and so on.
   */
  @NonNull
  public final TextView contactTxt1;

  @NonNull
  public final TextView contactTxt2;

  @NonNull
  public final TextView contactTxt3;

  @NonNull
  public final RelativeLayout contactUs1;

  @NonNull
  public final RelativeLayout contactUs2;

  @NonNull
  public final RelativeLayout contactUs3;

  @NonNull
  public final ImageView sendContact1;

  @NonNull
  public final ImageView sendContact2;

  @NonNull
  public final ImageView sendContact3;

  /**
   * Private, so the only source of instances is bind, after all nine lookups have succeeded.
   */
  private ContactActivityUsBinding(@NonNull LinearLayout rootView, @NonNull TextView contactTxt1,
      @NonNull TextView contactTxt2, @NonNull TextView contactTxt3,
      @NonNull RelativeLayout contactUs1, @NonNull RelativeLayout contactUs2,
      @NonNull RelativeLayout contactUs3, @NonNull ImageView sendContact1,
      @NonNull ImageView sendContact2, @NonNull ImageView sendContact3) {
    this.rootView = rootView;
    this.contactTxt1 = contactTxt1;
    this.contactTxt2 = contactTxt2;
    this.contactTxt3 = contactTxt3;
    this.contactUs1 = contactUs1;
    this.contactUs2 = contactUs2;
    this.contactUs3 = contactUs3;
    this.sendContact1 = sendContact1;
    this.sendContact2 = sendContact2;
    this.sendContact3 = sendContact3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactActivityUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactActivityUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here. With attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.contact_activity_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactActivityUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id is stored before its search, so a break reports exactly the view not found. For
    // example, if contact_us_2 is absent, the three text views and contact_us_1 are found, and id
    // holds R.id.contact_us_2.
    missingId: {
      id = R.id.contact_txt_1;
      TextView contactTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (contactTxt1 == null) {
        break missingId;
      }

      id = R.id.contact_txt_2;
      TextView contactTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (contactTxt2 == null) {
        break missingId;
      }

      id = R.id.contact_txt_3;
      TextView contactTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (contactTxt3 == null) {
        break missingId;
      }

      id = R.id.contact_us_1;
      RelativeLayout contactUs1 = ViewBindings.findChildViewById(rootView, id);
      if (contactUs1 == null) {
        break missingId;
      }

      id = R.id.contact_us_2;
      RelativeLayout contactUs2 = ViewBindings.findChildViewById(rootView, id);
      if (contactUs2 == null) {
        break missingId;
      }

      id = R.id.contact_us_3;
      RelativeLayout contactUs3 = ViewBindings.findChildViewById(rootView, id);
      if (contactUs3 == null) {
        break missingId;
      }

      id = R.id.send_contact_1;
      ImageView sendContact1 = ViewBindings.findChildViewById(rootView, id);
      if (sendContact1 == null) {
        break missingId;
      }

      id = R.id.send_contact_2;
      ImageView sendContact2 = ViewBindings.findChildViewById(rootView, id);
      if (sendContact2 == null) {
        break missingId;
      }

      id = R.id.send_contact_3;
      ImageView sendContact3 = ViewBindings.findChildViewById(rootView, id);
      if (sendContact3 == null) {
        break missingId;
      }

      // Argument order follows the constructor signature, grouped by type rather than by number.
      return new ContactActivityUsBinding((LinearLayout) rootView, contactTxt1, contactTxt2,
          contactTxt3, contactUs1, contactUs2, contactUs3, sendContact1, sendContact2,
          sendContact3);
    }
    // Runs only through a break, so id is always one of the nine ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
