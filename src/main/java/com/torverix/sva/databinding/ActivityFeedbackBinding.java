/*
 * Gives typed access to the activity_feedback layout: three EditText fields, three hint TextViews
 * and a TextView used as the submit control, all under a LinearLayout root. inflate builds the
 * views and passes the root to bind. bind looks up the seven children in a fixed order. The
 * private constructor is reached only when every lookup has succeeded, so each public field is
 * non-null once an instance exists.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView hintText1;

  @NonNull
  public final TextView hintText2;

  @NonNull
  public final TextView hintText3;

  @NonNull
  public final EditText productEdit;

  /**
   * Declared as a TextView, so the layout element with this ID may be any TextView subclass.
   */
  @NonNull
  public final TextView submitButton;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEdit,
      @NonNull EditText emailEdit, @NonNull TextView hintText1, @NonNull TextView hintText2,
      @NonNull TextView hintText3, @NonNull EditText productEdit, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.emailEdit = emailEdit;
    this.hintText1 = hintText1;
    this.hintText2 = hintText2;
    this.hintText3 = hintText3;
    this.productEdit = productEdit;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens through addView below when
    // attachToParent is true, which means parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each null lookup into a jump to the throw, with id left at the
    // failing ID. If email_edit is missing, content_edit has already resolved and the exception
    // names email_edit.
    missingId: {
      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.hint_text_1;
      TextView hintText1 = ViewBindings.findChildViewById(rootView, id);
      if (hintText1 == null) {
        break missingId;
      }

      id = R.id.hint_text_2;
      TextView hintText2 = ViewBindings.findChildViewById(rootView, id);
      if (hintText2 == null) {
        break missingId;
      }

      id = R.id.hint_text_3;
      TextView hintText3 = ViewBindings.findChildViewById(rootView, id);
      if (hintText3 == null) {
        break missingId;
      }

      id = R.id.product_edit;
      EditText productEdit = ViewBindings.findChildViewById(rootView, id);
      if (productEdit == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, contentEdit, emailEdit,
          hintText1, hintText2, hintText3, productEdit, submitButton);
    }
    // Only the first missing view is reported; once it is added, a later bind may stop at the next
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
