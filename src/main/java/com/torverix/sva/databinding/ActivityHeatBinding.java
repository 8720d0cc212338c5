/*
 * Wires the views of the activity_heat layout to typed fields. The inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up four required views by id and
 * stores them with the root in one holder whose fields never change. bind throws a
 * NullPointerException naming the first id it cannot find, so a holder exists only when every view
 * was found.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ActivityHeatBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to LinearLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dianjiClose;

  @NonNull
  public final TextView heatHintTxt;

  @NonNull
  public final RelativeLayout heatProgress;

  @NonNull
  public final View heatTouchView;

  private ActivityHeatBinding(@NonNull LinearLayout rootView, @NonNull Button dianjiClose,
      @NonNull TextView heatHintTxt, @NonNull RelativeLayout heatProgress,
      @NonNull View heatTouchView) {
    this.rootView = rootView;
    this.dianjiClose = dianjiClose;
    this.heatHintTxt = heatHintTxt;
    this.heatProgress = heatProgress;
    this.heatTouchView = heatTouchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params here. Attaching happens separately below, so
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeatBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // Breaking out leaves id holding the lookup that failed. For example, if dianji_close is found
    // but heat_hint_txt is absent, the last two ids are never searched and the message names
    // heat_hint_txt.
    missingId: {
      id = R.id.dianji_close;
      Button dianjiClose = ViewBindings.findChildViewById(rootView, id);
      if (dianjiClose == null) {
        break missingId;
      }

      id = R.id.heat_hint_txt;
      TextView heatHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (heatHintTxt == null) {
        break missingId;
      }

      id = R.id.heat_progress;
      RelativeLayout heatProgress = ViewBindings.findChildViewById(rootView, id);
      if (heatProgress == null) {
        break missingId;
      }

      id = R.id.heat_touch_view;
      View heatTouchView = ViewBindings.findChildViewById(rootView, id);
      if (heatTouchView == null) {
        break missingId;
      }

      return new ActivityHeatBinding((LinearLayout) rootView, dianjiClose, heatHintTxt,
          heatProgress, heatTouchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
