/*
 * Binds the auto_dialog_vp757a_strong_picker layout: a RelativeLayout root holding a CheckBox, a
 * View, five RadioButtons and two LinearLayouts. The inflate overloads create the view tree and
 * hand it to bind, and bind may also be given an existing view. bind checks the nine IDs one after
 * another and stops at the first absent one. The resulting object therefore holds only non-null
 * views, fixed for its lifetime.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class AutoDialogVp757aStrongPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View colorLine3;

  @NonNull
  public final RadioButton gao;

  @NonNull
  public final RadioButton low;

  @NonNull
  public final RadioButton medium;

  /**
   * Typed LinearLayout, not RadioGroup as in the tx640a picker binding, so only LinearLayout
   * methods are reachable through this field and the next one.
   */
  @NonNull
  public final LinearLayout strongRadioGroup1;

  @NonNull
  public final LinearLayout strongRadioGroup2;

  @NonNull
  public final RadioButton zhongDi;

  @NonNull
  public final RadioButton zhongGao;

  /**
   * Field values arrive from bind already checked against null; the constructor only stores them.
   */
  private AutoDialogVp757aStrongPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull View colorLine3, @NonNull RadioButton gao,
      @NonNull RadioButton low, @NonNull RadioButton medium,
      @NonNull LinearLayout strongRadioGroup1, @NonNull LinearLayout strongRadioGroup2,
      @NonNull RadioButton zhongDi, @NonNull RadioButton zhongGao) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.colorLine3 = colorLine3;
    this.gao = gao;
    this.low = low;
    this.medium = medium;
    this.strongRadioGroup1 = strongRadioGroup1;
    this.strongRadioGroup2 = strongRadioGroup2;
    this.zhongDi = zhongDi;
    this.zhongGao = zhongGao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoDialogVp757aStrongPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the root then carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoDialogVp757aStrongPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in this call so that inflate returns the layout root,
    // which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.auto_dialog_vp757a_strong_picker, parent, false);
    // A true flag with a null parent fails here, because addView is invoked on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoDialogVp757aStrongPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The order of the lookups decides which ID is reported when several are absent: a layout
    // missing both low and zhong_gao reports low, because low is checked first.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.color_line_3;
      View colorLine3 = ViewBindings.findChildViewById(rootView, id);
      if (colorLine3 == null) {
        break missingId;
      }

      id = R.id.gao;
      RadioButton gao = ViewBindings.findChildViewById(rootView, id);
      if (gao == null) {
        break missingId;
      }

      id = R.id.low;
      RadioButton low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.medium;
      RadioButton medium = ViewBindings.findChildViewById(rootView, id);
      if (medium == null) {
        break missingId;
      }

      id = R.id.strong_radioGroup_1;
      // The element with ID strong_radioGroup_1 must be a LinearLayout or subclass; a mismatched
      // type throws ClassCastException here.
      LinearLayout strongRadioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (strongRadioGroup1 == null) {
        break missingId;
      }

      id = R.id.strong_radioGroup_2;
      LinearLayout strongRadioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (strongRadioGroup2 == null) {
        break missingId;
      }

      id = R.id.zhong_di;
      RadioButton zhongDi = ViewBindings.findChildViewById(rootView, id);
      if (zhongDi == null) {
        break missingId;
      }

      id = R.id.zhong_gao;
      RadioButton zhongGao = ViewBindings.findChildViewById(rootView, id);
      if (zhongGao == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; the cast fails otherwise, even when all nine
      // children were found.
      return new AutoDialogVp757aStrongPickerBinding((RelativeLayout) rootView, checkBox,
          colorLine3, gao, low, medium, strongRadioGroup1, strongRadioGroup2, zhongDi, zhongGao);
    }
    // getResourceName turns the last tried id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
