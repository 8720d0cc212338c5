/*
 * Binds the four views of the connect_dialog_hint layout, three TextViews and one ImageView, under
 * a LinearLayout root. inflate produces the tree and bind looks each id up in order, storing the
 * results in final fields through the private constructor. A missing id ends bind with
 * NullPointerException naming that resource.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class ConnectDialogHintBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so the root passed to bind must be a LinearLayout for its cast to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintBleTxt;

  @NonNull
  public final ImageView hintCloseImg;

  @NonNull
  public final TextView hintLocalTxt;

  @NonNull
  public final TextView hintPermissionTxt;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ConnectDialogHintBinding(@NonNull LinearLayout rootView, @NonNull TextView hintBleTxt,
      @NonNull ImageView hintCloseImg, @NonNull TextView hintLocalTxt,
      @NonNull TextView hintPermissionTxt) {
    this.rootView = rootView;
    this.hintBleTxt = hintBleTxt;
    this.hintCloseImg = hintCloseImg;
    this.hintLocalTxt = hintLocalTxt;
    this.hintPermissionTxt = hintPermissionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectDialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here. Passing attachToParent as true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.connect_dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectDialogHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before every search, so after a break it identifies the failed view. For example,
    // if hint_local_txt is missing, the two earlier lookups succeed and its name is reported.
    missingId: {
      id = R.id.hint_ble_txt;
      TextView hintBleTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintBleTxt == null) {
        break missingId;
      }

      id = R.id.hint_close_img;
      ImageView hintCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (hintCloseImg == null) {
        break missingId;
      }

      id = R.id.hint_local_txt;
      TextView hintLocalTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintLocalTxt == null) {
        break missingId;
      }

      id = R.id.hint_permission_txt;
      TextView hintPermissionTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintPermissionTxt == null) {
        break missingId;
      }

      // Only reached when all four views were found.
      return new ConnectDialogHintBinding((LinearLayout) rootView, hintBleTxt, hintCloseImg,
          hintLocalTxt, hintPermissionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
