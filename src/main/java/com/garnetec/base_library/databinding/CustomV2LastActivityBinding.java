/*
 * Binds the custom_v2_last_activity layout. It inflates the layout or takes an existing tree, and
 * resolves a tips image, a hint text, an ok text, a tab layout, a view pager and a WaveLoadingView
 * under a RelativeLayout root. Both inflate overloads delegate to bind, which checks the six ids
 * in order and aborts at the first one not found. A returned binding therefore always holds all
 * six views; otherwise a NullPointerException names the missing resource.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garnetec.base_library.R;
import com.garnetec.base_library.custom.views.WaveLoadingView;

public final class CustomV2LastActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customTips;

  @NonNull
  public final TextView hintTxt;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WaveLoadingView waveLoadingView;

  /**
   * The constructor is private; bind is the only caller, and it passes only views it has checked.
   */
  private CustomV2LastActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customTips, @NonNull TextView hintTxt, @NonNull TextView okButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull WaveLoadingView waveLoadingView) {
    this.rootView = rootView;
    this.customTips = customTips;
    this.hintTxt = hintTxt;
    this.okButton = okButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.waveLoadingView = waveLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomV2LastActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomV2LastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, and attaching happens in the explicit
    // addView. With attachToParent true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.custom_v2_last_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomV2LastActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.custom_tips;
      ImageView customTips = ViewBindings.findChildViewById(rootView, id);
      if (customTips == null) {
        break missingId;
      }

      id = R.id.hint_txt;
      TextView hintTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintTxt == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This id uses camel case, unlike the other ids in this method; it must match the layout's
      // id exactly for the lookup to succeed.
      id = R.id.waveLoadingView;
      WaveLoadingView waveLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (waveLoadingView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CustomV2LastActivityBinding((RelativeLayout) rootView, customTips, hintTxt,
          okButton, tabLayout, viewPager, waveLoadingView);
    }
    // Example: if view_pager is absent, the first four lookups succeed and id is R.id.view_pager
    // here, so waveLoadingView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
