/*
 * Holds direct references to the views of the diagnosis_activity_submit layout, so callers reach
 * each child through a public final field instead of searching the view tree themselves. Both
 * inflate overloads end in bind. bind looks up sixteen child ids in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The constructor is private
 * and bind checks every lookup for null, so every field of an existing instance refers to a found
 * view.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.login.views.LoginEditView;
import com.garnetec.base_library.login.views.PrivateLinkTextView;

public final class DiagnosisActivitySubmitBinding implements ViewBinding {
  /**
   * Top view handed to bind and returned by getRoot. bind casts it to LinearLayout only after all
   * sixteen lookups succeed, so a root of another type throws ClassCastException at that point
   * rather than a missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final PrivateLinkTextView checkBoxTxt;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final LoginEditView emailEdit;

  @NonNull
  public final ImageView emailEditClean;

  @NonNull
  public final TextView hintText1;

  @NonNull
  public final TextView hintText2;

  @NonNull
  public final TextView hintText3;

  @NonNull
  public final TextView hintText4;

  @NonNull
  public final TextView naviTitleTxt;

  @NonNull
  public final EditText productEdit;

  @NonNull
  public final ImageView productEditClean;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typeEdit;

  /**
   * Private, so the only way to get an instance is through bind; the parameters follow the same
   * order in which bind looks up the ids.
   */
  private DiagnosisActivitySubmitBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout checkBoxLayout,
      @NonNull PrivateLinkTextView checkBoxTxt, @NonNull EditText contentEdit,
      @NonNull LoginEditView emailEdit, @NonNull ImageView emailEditClean, @NonNull TextView hintText1,
      @NonNull TextView hintText2, @NonNull TextView hintText3, @NonNull TextView hintText4,
      @NonNull TextView naviTitleTxt, @NonNull EditText productEdit,
      @NonNull ImageView productEditClean, @NonNull TextView submitButton,
      @NonNull Toolbar toolbar, @NonNull TextView typeEdit) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxTxt = checkBoxTxt;
    this.contentEdit = contentEdit;
    this.emailEdit = emailEdit;
    this.emailEditClean = emailEditClean;
    this.hintText1 = hintText1;
    this.hintText2 = hintText2;
    this.hintText3 = hintText3;
    this.hintText4 = hintText4;
    this.naviTitleTxt = naviTitleTxt;
    this.productEdit = productEdit;
    this.productEditClean = productEditClean;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.typeEdit = typeEdit;
  }

  /**
   * Returns the view given to bind, typed as LinearLayout instead of View, so LinearLayout methods
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout parameters from, so the
   * root's layout size attributes are not turned into layout parameters for it.
   */
  @NonNull
  public static DiagnosisActivitySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to LayoutInflater only so it can create matching layout parameters for the root;
   * attachment there is always false and is done afterwards with addView. Passing attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DiagnosisActivitySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diagnosis_activity_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so when several ids are absent only the earliest is reported.
   * For example, if toolbar and type_edit are both missing, the message names toolbar and
   * type_edit is never looked up.
   */
  @NonNull
  public static DiagnosisActivitySubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_layout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.check_box_txt;
      // The found view is cast to PrivateLinkTextView on assignment, so a view of a different
      // class under this id throws ClassCastException instead of breaking out.
      PrivateLinkTextView checkBoxTxt = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTxt == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.email_edit;
      LoginEditView emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_edit_clean;
      ImageView emailEditClean = ViewBindings.findChildViewById(rootView, id);
      if (emailEditClean == null) {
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

      id = R.id.hint_text_4;
      TextView hintText4 = ViewBindings.findChildViewById(rootView, id);
      if (hintText4 == null) {
        break missingId;
      }

      id = R.id.navi_title_txt;
      TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (naviTitleTxt == null) {
        break missingId;
      }

      id = R.id.product_edit;
      EditText productEdit = ViewBindings.findChildViewById(rootView, id);
      if (productEdit == null) {
        break missingId;
      }

      id = R.id.product_edit_clean;
      ImageView productEditClean = ViewBindings.findChildViewById(rootView, id);
      if (productEditClean == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This must be the androidx.appcompat Toolbar; a platform android.widget.Toolbar under this
      // id fails the cast on assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_edit;
      TextView typeEdit = ViewBindings.findChildViewById(rootView, id);
      if (typeEdit == null) {
        break missingId;
      }

      return new DiagnosisActivitySubmitBinding((LinearLayout) rootView, checkBox, checkBoxLayout,
          checkBoxTxt, contentEdit, emailEdit, emailEditClean, hintText1, hintText2, hintText3,
          hintText4, naviTitleTxt, productEdit, productEditClean, submitButton, toolbar, typeEdit);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id by
    // name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that wants to catch a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
