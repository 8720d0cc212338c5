/*
 * Binds the custom_activity_two layout. It inflates the layout or takes an existing tree, then
 * resolves the list, progress image, seek bar, tab layout, value text and view pager into final
 * fields under a LinearLayout root. Both inflate overloads delegate to bind, which checks each id
 * in turn and aborts on the first one not found. Callers therefore get either a binding with all
 * six views present or a NullPointerException naming the missing resource.
 */
package com.garnetec.base_library.databinding;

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
import com.garnetec.base_library.R;
import com.garnetec.base_library.custom.views.ScrollListView;

public final class CustomActivityTwoBinding implements ViewBinding {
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

  /**
   * Only bind calls this constructor, after it has confirmed that every view exists.
   */
  private CustomActivityTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollListView listView, @NonNull ImageView progressImg,
      @NonNull SeekBar seekbar, @NonNull TabLayout tabLayout, @NonNull TextView valueTxt,
      @NonNull ViewPager2 viewPager) {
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
  public static CustomActivityTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a container, so the root's layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params; the explicit
    // addView below does the attaching. A null parent combined with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_activity_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActivityTwoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are absent, only the first one in
      // this sequence is reported.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new CustomActivityTwoBinding((LinearLayout) rootView, listView, progressImg, seekbar,
          tabLayout, valueTxt, viewPager);
    }
    // Example: if tab_layout is absent, id equals R.id.tab_layout here, so the error names it, and
    // value_txt and view_pager go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
