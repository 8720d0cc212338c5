/*
 * Binds free_activity_list, a RelativeLayout root holding a TabLayout and a ViewPager2. inflate
 * builds the layout, optionally adds it to a parent, then hands the root to bind. bind finds both
 * children by id and returns an instance only when both exist; otherwise it throws, naming the
 * missing id. The binding only holds the references and does not connect the tabs to the pager.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garnetec.base_library.R;

public final class FreeActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, so each argument is already known to be non-null.
   */
  private FreeActivityListBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater reads its layout parameters. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.free_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeActivityListBinding bind(@NonNull View rootView) {
    // Lookups run in order; the id of the first missing view is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, skipping the
    // constructor.
    missingId: {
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

      // The cast assumes the root is a RelativeLayout; a different root type raises
      // ClassCastException.
      return new FreeActivityListBinding((RelativeLayout) rootView, tabLayout, viewPager);
    }
    // If tab_layout is found but view_pager is not, id holds view_pager's id and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
