/*
 * Binds the music_fragment_local layout, whose root is a RelativeLayout holding a
 * DirectionListView with id music_list, and exposes that list as a field. Both inflate methods end
 * in bind, which looks up the list and throws if it is absent.
 */
package com.torverix.local_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.local_music.R;
import com.torverix.local_music.music.view.DirectionListView;

public final class MusicFragmentLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DirectionListView musicList;

  private MusicFragmentLocalBinding(@NonNull RelativeLayout rootView,
      @NonNull DirectionListView musicList) {
    this.rootView = rootView;
    this.musicList = musicList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicFragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicFragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached so that the binding can add it itself; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.music_fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicFragmentLocalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, with id
    // still set to the missing view's id.
    missingId: {
      id = R.id.music_list;
      DirectionListView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's RelativeLayout root.
      return new MusicFragmentLocalBinding((RelativeLayout) rootView, musicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
