/*
 * Wraps the login_activity_about layout, a LinearLayout holding a list, a title text and a
 * toolbar, in typed fields. inflate creates the layout and passes the root to bind. bind resolves
 * listView, navi_title_txt and toolbar in that order and throws on the first absent one, so a
 * returned binding has all three views non-null.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class LoginActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView naviTitleTxt;

  /**
   * This is the AndroidX Toolbar class. A framework Toolbar declared in the layout would fail the
   * typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private LoginActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView naviTitleTxt, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.naviTitleTxt = naviTitleTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the addView below does the attaching, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.login_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityAboutBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      // This ID is camel case, unlike the snake-case IDs used elsewhere, so the layout must keep
      // the exact name listView.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.navi_title_txt;
      TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (naviTitleTxt == null) {
        break missingId;
      }

      // R.id values are shared by every layout, so toolbar and navi_title_txt are the same
      // constants the login bindings use. Each lookup still searches only below this root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LoginActivityAboutBinding((LinearLayout) rootView, listView, naviTitleTxt,
          toolbar);
    }
    // The id left by the break names the first missing view, and it is turned into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
