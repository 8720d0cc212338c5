/*
 * Gives typed access to the activity_setting layout, whose only bound child is the ListView
 * helpList. Either inflate overload funnels into bind, which checks that the list exists before
 * building the binding, and the root must be a LinearLayout for the cast in bind to succeed.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView helpList;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ListView helpList) {
    this.rootView = rootView;
    this.helpList = helpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root itself while still using
    // parent for layout params; attaching happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.help_list;
      // Searches the views under rootView, so the list has to be a descendant and not the root
      // itself.
      ListView helpList = ViewBindings.findChildViewById(rootView, id);
      if (helpList == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, helpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
