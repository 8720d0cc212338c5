/*
 * Provides typed access to the activity_start layout, holding its RelativeLayout root and a single
 * TextView, infoText. Both inflate overloads end in bind, which fails with a NullPointerException
 * naming info_text if that view is absent.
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

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoText;

  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and adding the view afterwards keeps the returned view
    // the layout's own root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ActivityStartBinding((RelativeLayout) rootView, infoText);
    }
    // info_text is the only id checked, so it is always the name reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
