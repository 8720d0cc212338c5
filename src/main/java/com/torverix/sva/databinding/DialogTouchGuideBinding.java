/*
 * Wraps the dialog_touch_guide layout, a RelativeLayout root with one guide title TextView, in a
 * typed binding created either by inflate or by bind on an existing root.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class DialogTouchGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guideTitleTxt;

  private DialogTouchGuideBinding(@NonNull RelativeLayout rootView,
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
  public static DialogTouchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout params match it. Attaching is done separately by
    // addView when requested, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_touch_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouchGuideBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the block either builds the binding or breaks with id equal to
    // guide_title_txt, which the exception then names. A root that is not a RelativeLayout fails
    // at the cast instead.
    missingId: {
      id = R.id.guide_title_txt;
      TextView guideTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleTxt == null) {
        break missingId;
      }

      return new DialogTouchGuideBinding((RelativeLayout) rootView, guideTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
