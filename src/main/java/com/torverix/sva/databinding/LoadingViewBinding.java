/*
 * Binds the loading_view layout, whose RelativeLayout root also serves as the dialogView field and
 * whose img child is a ChrysanthemumView. inflate creates the tree, adds it to a parent if asked,
 * and calls bind. bind has only one child to look up, because dialogView is the root itself.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;
import com.torverix.sva.views.ChrysanthemumView;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final ChrysanthemumView img;

  private LoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dialogView,
      @NonNull ChrysanthemumView img) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // The root becomes dialogView without any id lookup. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException before img is searched.
      RelativeLayout dialogView = (RelativeLayout) rootView;

      id = R.id.img;
      ChrysanthemumView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new LoadingViewBinding((RelativeLayout) rootView, dialogView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
