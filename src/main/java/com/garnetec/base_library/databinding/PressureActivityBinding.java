/*
 * Binds the pressure_activity layout. Its RelativeLayout root holds a LinearLayout, two
 * RelativeLayouts and four ImageViews. inflate builds the layout, optionally adds it to a parent,
 * then calls bind. bind can also be used alone on a tree inflated elsewhere. bind looks up the
 * seven ids in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id. The private constructor only stores the
 * references.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class PressureActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hintLayout;

  /**
   * Bound as a RelativeLayout; if the layout uses another element type under pai_btn, the implicit
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout paiBtn;

  @NonNull
  public final ImageView pressureMode1;

  @NonNull
  public final ImageView pressureMode2;

  @NonNull
  public final ImageView pressureModePai;

  @NonNull
  public final ImageView pressureModeVibrate;

  @NonNull
  public final RelativeLayout vibrateBtn;

  private PressureActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hintLayout, @NonNull RelativeLayout paiBtn,
      @NonNull ImageView pressureMode1, @NonNull ImageView pressureMode2,
      @NonNull ImageView pressureModePai, @NonNull ImageView pressureModeVibrate,
      @NonNull RelativeLayout vibrateBtn) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.paiBtn = paiBtn;
    this.pressureMode1 = pressureMode1;
    this.pressureMode2 = pressureMode2;
    this.pressureModePai = pressureModePai;
    this.pressureModeVibrate = pressureModeVibrate;
    this.vibrateBtn = vibrateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PressureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PressureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done explicitly so that bind always sees the same
    // root that was added.
    View root = inflater.inflate(R.layout.pressure_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PressureActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Seven sequential lookups share one error path. If hint_layout, pai_btn and pressure_mode_1
    // are found but pressure_mode_2 is not, id holds pressure_mode_2 when the break is taken.
    missingId: {
      id = R.id.hint_layout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.pai_btn;
      RelativeLayout paiBtn = ViewBindings.findChildViewById(rootView, id);
      if (paiBtn == null) {
        break missingId;
      }

      // The ids pressure_mode_1 and pressure_mode_2 map to the fields pressureMode1 and
      // pressureMode2.
      id = R.id.pressure_mode_1;
      ImageView pressureMode1 = ViewBindings.findChildViewById(rootView, id);
      if (pressureMode1 == null) {
        break missingId;
      }

      id = R.id.pressure_mode_2;
      ImageView pressureMode2 = ViewBindings.findChildViewById(rootView, id);
      if (pressureMode2 == null) {
        break missingId;
      }

      id = R.id.pressure_mode_pai;
      ImageView pressureModePai = ViewBindings.findChildViewById(rootView, id);
      if (pressureModePai == null) {
        break missingId;
      }

      id = R.id.pressure_mode_vibrate;
      ImageView pressureModeVibrate = ViewBindings.findChildViewById(rootView, id);
      if (pressureModeVibrate == null) {
        break missingId;
      }

      id = R.id.vibrate_btn;
      RelativeLayout vibrateBtn = ViewBindings.findChildViewById(rootView, id);
      if (vibrateBtn == null) {
        break missingId;
      }

      // Only reached after every lookup returned non-null; the root must be a RelativeLayout for
      // the cast to succeed.
      return new PressureActivityBinding((RelativeLayout) rootView, hintLayout, paiBtn,
          pressureMode1, pressureMode2, pressureModePai, pressureModeVibrate, vibrateBtn);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
