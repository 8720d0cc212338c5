/*
 * Binds the diagnosis_list_header layout, a RelativeLayout root holding one TextView, normal_txt.
 * As with the other bindings, inflation never attaches through LayoutInflater, and bind either
 * returns a binding or throws naming the id it could not find.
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

public final class DiagnosisListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView normalTxt;

  private DiagnosisListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView normalTxt) {
    this.rootView = rootView;
    this.normalTxt = normalTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; a true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.diagnosis_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, normal_txt is the only id the exception can name.
    missingId: {
      id = R.id.normal_txt;
      TextView normalTxt = ViewBindings.findChildViewById(rootView, id);
      if (normalTxt == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the lookup has
      // already succeeded.
      return new DiagnosisListHeaderBinding((RelativeLayout) rootView, normalTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
