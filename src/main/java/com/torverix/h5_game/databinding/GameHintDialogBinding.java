/*
 * View binding for the game_hint_dialog layout with a RelativeLayout root. inflate loads the
 * layout and hands it to bind, which looks up five required child views by ID. The binding holds
 * those views as final fields, or bind throws if any one is absent.
 */
package com.torverix.h5_game.databinding;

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

import com.torverix.h5_game.R;

public final class GameHintDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final ImageView hintCloseImg;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView shopTxtBtn;

  private GameHintDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView contentTxt, @NonNull ImageView hintCloseImg, @NonNull TextView okBtn,
      @NonNull TextView shopTxtBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentTxt = contentTxt;
    this.hintCloseImg = hintCloseImg;
    this.okBtn = okBtn;
    this.shopTxtBtn = shopTxtBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view manually afterwards, so bind receives
    // the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.game_hint_dialog, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHintDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write. This is done to
    // optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before checking, so breaking out leaves id naming the first
    // view that was not found.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.hint_close_img;
      ImageView hintCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (hintCloseImg == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.shop_txt_btn;
      TextView shopTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopTxtBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new GameHintDialogBinding((RelativeLayout) rootView, cancelBtn, contentTxt,
          hintCloseImg, okBtn, shopTxtBtn);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
