/*
 * Binds free_point_dialog: a RelativeLayout root with a close image, a plain View (line_view) and
 * a ListView. Both inflate overloads inflate the layout, optionally attach it, and pass the root
 * to bind. bind resolves the three children in a fixed order and constructs the binding only if
 * all are present. A caller holding an instance can therefore use every field without null checks.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class FreePointDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View lineView;

  @NonNull
  public final ListView listView;

  /**
   * Private, and reached only from bind after every lookup has succeeded.
   */
  private FreePointDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull View lineView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.lineView = lineView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreePointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreePointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_point_dialog, parent, false);
    // Attaching is kept separate from inflation so that bind always gets the layout root, never
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreePointDialogBinding bind(@NonNull View rootView) {
    // Lookups run in order; the id of the first missing view is reported.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.line_view;
      // The lookup is typed as View, so a view of any class with this id satisfies it.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the root type differs.
      return new FreePointDialogBinding((RelativeLayout) rootView, closeBtn, lineView, listView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example the close_btn entry when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
