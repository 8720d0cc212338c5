/*
 * Binds the custom_v2_last_mycreation_fragment layout: a RelativeLayout root holding a TextView
 * hint_nor and a SwipeRecyclerView with ID listView. The single-argument inflate calls the
 * three-argument one with no parent, and that one inflates, optionally attaches, then hands the
 * root to bind. bind resolves the two children in order and either returns a binding with final
 * fields or throws, naming the first absent ID.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class CustomV2LastMycreationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintNor;

  @NonNull
  public final SwipeRecyclerView listView;

  private CustomV2LastMycreationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintNor, @NonNull SwipeRecyclerView listView) {
    this.rootView = rootView;
    this.hintNor = hintNor;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomV2LastMycreationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomV2LastMycreationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater's third argument means the returned root
    // is the inflated view itself, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.custom_v2_last_mycreation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomV2LastMycreationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.hint_nor;
      TextView hintNor = ViewBindings.findChildViewById(rootView, id);
      if (hintNor == null) {
        break missingId;
      }

      // If hint_nor and listView are both missing, only hint_nor is named, because the block is
      // left at the first null.
      id = R.id.listView;
      SwipeRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new CustomV2LastMycreationFragmentBinding((RelativeLayout) rootView, hintNor, listView);
    }
    // id holds whichever ID was set last before the break, for example R.id.listView when only the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
