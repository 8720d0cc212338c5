/*
 * Collects the OK button text, the hint and title texts and the trophy image of the
 * dialog_kegel_finish layout into final fields. inflate builds the view tree and delegates to
 * bind. bind is the only path to the private constructor, so an instance exists only when all four
 * children were found.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;

public final class DialogKegelFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogOkBtn;

  @NonNull
  public final TextView finishHintTxt;

  @NonNull
  public final TextView finishTitleTxt;

  @NonNull
  public final ImageView trophyImg;

  private DialogKegelFinishBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogOkBtn,
      @NonNull TextView finishHintTxt, @NonNull TextView finishTitleTxt,
      @NonNull ImageView trophyImg) {
    this.rootView = rootView;
    this.dialogOkBtn = dialogOkBtn;
    this.finishHintTxt = finishHintTxt;
    this.finishTitleTxt = finishTitleTxt;
    this.trophyImg = trophyImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKegelFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so layout_ attributes on the layout's root
    // element are not turned into layout params; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKegelFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kegel_finish, parent, false);
    // attachToParent true requires a non-null parent. The child is added here after inflation so
    // that bind receives the layout root; inflate with attachToRoot true would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKegelFinishBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_ok_btn;
      TextView dialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkBtn == null) {
        break missingId;
      }

      id = R.id.finish_hint_txt;
      TextView finishHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (finishHintTxt == null) {
        break missingId;
      }

      id = R.id.finish_title_txt;
      TextView finishTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (finishTitleTxt == null) {
        break missingId;
      }

      id = R.id.trophy_img;
      ImageView trophyImg = ViewBindings.findChildViewById(rootView, id);
      if (trophyImg == null) {
        break missingId;
      }

      return new DialogKegelFinishBinding((RelativeLayout) rootView, dialogOkBtn, finishHintTxt,
          finishTitleTxt, trophyImg);
    }
    // id holds whichever of the four lookups broke out of the block, for example finish_hint_txt
    // when the hint text is the first one absent. getResourceName turns that id into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
