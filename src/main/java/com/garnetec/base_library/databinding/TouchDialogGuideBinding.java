/*
 * Wraps the touch_dialog_guide layout, whose RelativeLayout root must contain a TextView with id
 * guide_title_txt. Inflating and binding share one path, so a missing title view always ends in
 * the same named NullPointerException.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class TouchDialogGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guideTitleTxt;

  private TouchDialogGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guideTitleTxt) {
    this.rootView = rootView;
    this.guideTitleTxt = guideTitleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouchDialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouchDialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent only when asked, which requires
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.touch_dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouchDialogGuideBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // There is a single lookup, so on failure id can only be guide_title_txt, and that name is
    // what the exception reports.
    missingId: {
      id = R.id.guide_title_txt;
      TextView guideTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleTxt == null) {
        break missingId;
      }

      // Binding a root that is not a RelativeLayout fails here with ClassCastException, after the
      // title lookup has already succeeded.
      return new TouchDialogGuideBinding((RelativeLayout) rootView, guideTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
