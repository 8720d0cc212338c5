/*
 * Binds the music bottom popup layout: a swipeable list, title and bottom bars, ok and cancel
 * areas, two text views and a remove checkbox. Each is looked up by id once and exposed as a final
 * field. inflate produces an unattached root, optionally adds it to the parent, then calls bind.
 * bind checks the nine views in the order the fields are declared and throws on the first absent
 * one, naming its resource, so no partially built binding is returned.
 */
package com.torverix.local_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.local_music.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class MusicBottomPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout cancelLayout;

  /**
   * The view with id music_list must be a SwipeRecyclerView. A view of another class would fail
   * the cast when bind assigns it.
   */
  @NonNull
  public final SwipeRecyclerView musicList;

  @NonNull
  public final TextView norHiddenTxt;

  @NonNull
  public final RelativeLayout okLayout;

  @NonNull
  public final TextView okTxt;

  /**
   * Shares its id name, remove_checkbox, with the list item layout. Each binding looks it up only
   * under its own root.
   */
  @NonNull
  public final CheckBox removeCheckbox;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTxt;

  private MusicBottomPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout cancelLayout,
      @NonNull SwipeRecyclerView musicList, @NonNull TextView norHiddenTxt,
      @NonNull RelativeLayout okLayout, @NonNull TextView okTxt, @NonNull CheckBox removeCheckbox,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelLayout = cancelLayout;
    this.musicList = musicList;
    this.norHiddenTxt = norHiddenTxt;
    this.okLayout = okLayout;
    this.okTxt = okTxt;
    this.removeCheckbox = removeCheckbox;
    this.titleLayout = titleLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root during inflation. Attaching
    // is done separately, so the returned root is the popup's own view.
    View root = inflater.inflate(R.layout.music_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicBottomPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All nine lookups must succeed before the constructor runs. A single absent id skips the
    // remaining lookups and reaches the throw below.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.music_list;
      SwipeRecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.nor_hidden_txt;
      TextView norHiddenTxt = ViewBindings.findChildViewById(rootView, id);
      if (norHiddenTxt == null) {
        break missingId;
      }

      id = R.id.ok_layout;
      RelativeLayout okLayout = ViewBindings.findChildViewById(rootView, id);
      if (okLayout == null) {
        break missingId;
      }

      id = R.id.ok_txt;
      TextView okTxt = ViewBindings.findChildViewById(rootView, id);
      if (okTxt == null) {
        break missingId;
      }

      id = R.id.remove_checkbox;
      CheckBox removeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (removeCheckbox == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new MusicBottomPopupBinding((RelativeLayout) rootView, bottomLayout, cancelLayout,
          musicList, norHiddenTxt, okLayout, okTxt, removeCheckbox, titleLayout, titleTxt);
    }
    // getResourceName gives the full package:type/name form, which identifies the failing view in
    // a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
