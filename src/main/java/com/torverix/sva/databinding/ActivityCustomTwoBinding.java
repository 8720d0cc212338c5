/*
 * Binds the activity_custom_two layout to a holder with final references to its six required
 * children: a scrollable list, an image, a SeekBar, a value TextView, a TabLayout and a
 * ViewPager2, all under a LinearLayout root. inflate creates the hierarchy from the layout
 * resource and delegates to bind. bind resolves the children in order and either returns the
 * holder or throws on the first missing ID. Each public field is therefore non-null for any
 * instance that exists.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torverix.sva.R;
import com.torverix.sva.activity.custom.views.ScrollListView;

public final class ActivityCustomTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollListView listView;

  @NonNull
  public final ImageView progressImg;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView valueTxt;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCustomTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollListView listView, @NonNull ImageView progressImg, @NonNull SeekBar seekbar,
      @NonNull TabLayout tabLayout, @NonNull TextView valueTxt, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.listView = listView;
    this.progressImg = progressImg;
    this.seekbar = seekbar;
    this.tabLayout = tabLayout;
    this.valueTxt = valueTxt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id holding the ID just tried. For instance, a layout lacking only
    // view_pager passes the first five checks and reports view_pager.
    missingId: {
      id = R.id.listView;
      ScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress_img;
      ImageView progressImg = ViewBindings.findChildViewById(rootView, id);
      if (progressImg == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.value_txt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCustomTwoBinding((LinearLayout) rootView, listView, progressImg, seekbar,
          tabLayout, valueTxt, viewPager);
    }
    // Reached only through a break, so getResourceName is never called for a view that was found.
    // The resulting name follows the fixed prefix in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
