/*
 * Binds the setting_activity_setting layout, a LinearLayout root with a required ScrollListView
 * child, to typed fields. Both inflate overloads build the tree and call bind. bind finds
 * help_list by id and either returns the holder or throws naming the missing id.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.custom.views.ScrollListView;

public final class SettingActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollListView helpList;

  private SettingActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollListView helpList) {
    this.rootView = rootView;
    this.helpList = helpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its layout params apply to the root. addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.help_list;
      // The lookup's type comes from this assignment. A view with this id that is not a
      // ScrollListView therefore fails with ClassCastException rather than the missing-view error.
      ScrollListView helpList = ViewBindings.findChildViewById(rootView, id);
      if (helpList == null) {
        break missingId;
      }

      return new SettingActivitySettingBinding((LinearLayout) rootView, helpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
