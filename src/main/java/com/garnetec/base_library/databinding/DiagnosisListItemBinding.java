/*
 * Binds the diagnosis_list_item layout, a LinearLayout root holding the TextViews batteryTxt,
 * bleName and versionTxt and the ImageView connectStatus. inflate without a parent builds a
 * detached root, while the three-argument inflate can add it to a parent. Both pass the root to
 * bind, which checks the four ids in order and throws on the first missing one.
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

public final class DiagnosisListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batteryTxt;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final ImageView connectStatus;

  @NonNull
  public final TextView versionTxt;

  /**
   * Private, so a binding is only made by bind once all four views are found.
   */
  private DiagnosisListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView batteryTxt,
      @NonNull TextView bleName, @NonNull ImageView connectStatus, @NonNull TextView versionTxt) {
    this.rootView = rootView;
    this.batteryTxt = batteryTxt;
    this.bleName = bleName;
    this.connectStatus = connectStatus;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters for the
    // root from parent without adding it; addView below does the adding.
    View root = inflater.inflate(R.layout.diagnosis_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: a layout lacking both connect_status and version_txt fails with a message naming
    // connect_status, since that lookup comes first and ends the block.
    missingId: {
      id = R.id.battery_txt;
      TextView batteryTxt = ViewBindings.findChildViewById(rootView, id);
      if (batteryTxt == null) {
        break missingId;
      }

      id = R.id.ble_name;
      TextView bleName = ViewBindings.findChildViewById(rootView, id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.connect_status;
      // Cast to ImageView on assignment; a view of a different class under this id throws
      // ClassCastException.
      ImageView connectStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      return new DiagnosisListItemBinding((LinearLayout) rootView, batteryTxt, bleName,
          connectStatus, versionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
