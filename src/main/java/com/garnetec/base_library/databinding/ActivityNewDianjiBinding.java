/*
 * Gives typed access to the four RelativeLayout children of the activity_new_dianji layout.
 * inflate builds the tree from the layout and hands the root to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when all four are present; otherwise it throws,
 * naming the first one missing. The root must be a LinearLayout, since bind casts it.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class ActivityNewDianjiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dianjiProgressView;

  @NonNull
  public final RelativeLayout dianjiProgressView2;

  @NonNull
  public final RelativeLayout dianjiTouchView;

  @NonNull
  public final RelativeLayout dianjiTouchView2;

  /**
   * All five references are final and set once. The private constructor means a binding exists
   * only after bind has checked every child.
   */
  private ActivityNewDianjiBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dianjiProgressView, @NonNull RelativeLayout dianjiProgressView2,
      @NonNull RelativeLayout dianjiTouchView, @NonNull RelativeLayout dianjiTouchView2) {
    this.rootView = rootView;
    this.dianjiProgressView = dianjiProgressView;
    this.dianjiProgressView2 = dianjiProgressView2;
    this.dianjiTouchView = dianjiTouchView;
    this.dianjiTouchView2 = dianjiTouchView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDianjiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDianjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_dianji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDianjiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a shared exit: any failed lookup breaks out to the throw below
    // with id still holding that lookup's id, and reaching the return means none failed.
    missingId: {
      id = R.id.dianji_progress_view;
      RelativeLayout dianjiProgressView = ViewBindings.findChildViewById(rootView, id);
      if (dianjiProgressView == null) {
        break missingId;
      }

      id = R.id.dianji_progress_view_2;
      RelativeLayout dianjiProgressView2 = ViewBindings.findChildViewById(rootView, id);
      if (dianjiProgressView2 == null) {
        break missingId;
      }

      id = R.id.dianji_touch_view;
      RelativeLayout dianjiTouchView = ViewBindings.findChildViewById(rootView, id);
      if (dianjiTouchView == null) {
        break missingId;
      }

      id = R.id.dianji_touch_view_2;
      RelativeLayout dianjiTouchView2 = ViewBindings.findChildViewById(rootView, id);
      if (dianjiTouchView2 == null) {
        break missingId;
      }

      return new ActivityNewDianjiBinding((LinearLayout) rootView, dianjiProgressView,
          dianjiProgressView2, dianjiTouchView, dianjiTouchView2);
    }
    // Example: if the first two children are found but dianji_touch_view is absent, the break
    // leaves id as R.id.dianji_touch_view. The message ends with its resource name in
    // package:id/dianji_touch_view form, and dianji_touch_view_2 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
