/*
 * Connects the views of a MusicActivity layout to the activity's fields and sends clicks on five
 * image buttons to its single onViewClicked handler. The constructor looks up each view by id,
 * stores it in the matching target field, and for the clickable ones also keeps the view in a
 * private field. unbind uses those private fields to detach the listeners and nulls every target
 * field, so it may run only once per binding.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.torverix.sva.musicdata.SimpleWaveformView;

public class MusicActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private MusicActivity target;

  /**
   * Holds the zhen_btn view so unbind can remove its click listener; the other view7f fields do
   * the same for the play, next, pre and list buttons.
   */
  private View view7f09028b;

  private View view7f0901b1;

  private View view7f090194;

  private View view7f0901ba;

  private View view7f09012a;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs or the required lookups fail.
   */
  public MusicActivity_ViewBinding(MusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent or
   * the view has another type, so binding stops at the first missing or mistyped view.
   */
  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.musicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'musicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhen_btn, "field 'zhenBtn' and method 'onViewClicked'");
    target.zhenBtn = Utils.castView(view, R.id.zhen_btn, "field 'zhenBtn'", ImageView.class);
    view7f09028b = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // and passes the clicked view on so onViewClicked can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn' and method 'onViewClicked'");
    target.playBtn = Utils.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", ImageView.class);
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_btn, "field 'preBtn' and method 'onViewClicked'");
    target.preBtn = Utils.castView(view, R.id.pre_btn, "field 'preBtn'", ImageView.class);
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWaveformView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveformView'", SimpleWaveformView.class);
    target.mLoadFileProgressBar = Utils.findRequiredViewAsType(source, R.id.load_file, "field 'mLoadFileProgressBar'", NumberProgressBar.class);
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'batteryImg'", ImageView.class);
    target.batteryTxt = Utils.findRequiredViewAsType(source, R.id.battery_txt, "field 'batteryTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_image, "field 'listBtn' and method 'onViewClicked'");
    target.listBtn = Utils.castView(view, R.id.list_image, "field 'listBtn'", ImageView.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currTime = Utils.findRequiredViewAsType(source, R.id.curr_time, "field 'currTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.imAmble = Utils.findRequiredViewAsType(source, R.id.music_pan, "field 'imAmble'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.musicName = null;
    target.zhenBtn = null;
    target.playBtn = null;
    target.nextBtn = null;
    target.preBtn = null;
    target.mWaveformView = null;
    target.mLoadFileProgressBar = null;
    target.batteryImg = null;
    target.batteryTxt = null;
    target.listBtn = null;
    target.currTime = null;
    target.totalTime = null;
    target.imAmble = null;

    // The saved views are needed here because the target's fields were just cleared.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
