/*
 * Connects MusicActivity's view fields to the views inside a root view and sends clicks on five of
 * them to onViewClicked. open_btn and play_btn are both stored in fields and made clickable, while
 * pre_btn, next_btn and list_image only get a click listener. Each clickable view is also kept in
 * a field of this binding, so unbind can remove its listener later. unbind clears the activity's
 * fields and these listeners, and may run only once.
 */
package com.torverix.sva.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;

public class MusicActivity_ViewBinding extends BaseBackActivity_ViewBinding {
  private MusicActivity target;

  /**
   * Holds the open_btn view so unbind can detach its click listener. The four fields below do the
   * same for play_btn, pre_btn, next_btn and list_image.
   */
  private View view7f0a01fe;

  private View view7f0a0217;

  private View view7f0a0221;

  private View view7f0a01f3;

  private View view7f0a018a;

  /**
   * Uses the window's decor view as the root, so every looked-up id must exist in the activity's
   * content.
   */
  public MusicActivity_ViewBinding(MusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has the wrong type, rather than
    // leaving the field null.
    target.musicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'musicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_btn, "field 'openBtn' and method 'onViewClicked'");
    target.openBtn = Utils.castView(view, R.id.open_btn, "field 'openBtn'", ImageView.class);
    view7f0a01fe = view;
    // DebouncingOnClickListener forwards each click to onViewClicked, which dispatches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn' and method 'onViewClicked'");
    target.playBtn = Utils.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
    view7f0a0217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currTime = Utils.findRequiredViewAsType(source, R.id.curr_time, "field 'currTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.imAmble = Utils.findRequiredViewAsType(source, R.id.music_pan, "field 'imAmble'", ImageView.class);
    target.playSeek = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'playSeek'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.pre_btn, "method 'onViewClicked'");
    view7f0a0221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    view7f0a01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_image, "method 'onViewClicked'");
    view7f0a018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // Nulling target first makes a second call fail with the exception here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicName = null;
    target.openBtn = null;
    target.playBtn = null;
    target.currTime = null;
    target.totalTime = null;
    target.imAmble = null;
    target.playSeek = null;

    view7f0a01fe.setOnClickListener(null);
    view7f0a01fe = null;
    view7f0a0217.setOnClickListener(null);
    view7f0a0217 = null;
    view7f0a0221.setOnClickListener(null);
    view7f0a0221 = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;

    super.unbind();
  }
}
