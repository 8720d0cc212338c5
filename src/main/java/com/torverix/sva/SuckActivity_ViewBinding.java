/*
 * Attaches an activity's layout views to its fields and sends clicks from twelve views to the
 * activity's single onViewClicked handler, then undoes both on unbind. The constructor looks up
 * each view by id under a root view and assigns eleven of them to fields on the target. It also
 * keeps its own references to every view that got a click listener. unbind clears the target's
 * fields and removes those listeners; it may run only once per binding.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class SuckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings are
   * already cleared.
   */
  private SuckActivity target;

  /**
   * These references exist only so unbind can detach the listeners, because unbind nulls the
   * target's fields before it reaches them.
   */
  private View suckPlayView;
  private View zhenPlayView;
  private View suckOneBtn;
  private View suckTwoBtn;
  private View suckThreeBtn;
  private View suckFourBtn;
  private View suckFiveBtn;
  private View zhenCheckOne;
  private View zhenCheckTwo;
  private View zhenCheckThree;
  private View zhenCheckFour;
  private View zhenCheckFive;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set; otherwise the required lookups fail.
   */
  public SuckActivity_ViewBinding(SuckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id listed must exist under source; a missing one makes the lookup throw, and the quoted
   * description names the field or method in the error.
   */
  public SuckActivity_ViewBinding(final SuckActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.modeGif = Utils.findRequiredViewAsType(source, R.id.mode_gif, "field 'modeGif'", GifImageView.class);
    target.suckGif = Utils.findRequiredViewAsType(source, R.id.suck_gif, "field 'suckGif'", GifImageView.class);
    // Looked up once as a plain View and then cast, so the field and the click listener refer to
    // the same instance.
    View suckPlay = Utils.findRequiredView(source, R.id.suck_play, "field 'suckPlay' and method 'onViewClicked'");
    target.suckPlay = Utils.castView(suckPlay, R.id.suck_play, "field 'suckPlay'", ImageView.class);
    suckPlayView = suckPlay;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a fast double tap calls onViewClicked once. The clicked view is passed on so the handler
    // can branch on its id.
    suckPlay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View zhenPlay = Utils.findRequiredView(source, R.id.zhen_play, "field 'zhenPlay' and method 'onViewClicked'");
    target.zhenPlay = Utils.castView(zhenPlay, R.id.zhen_play, "field 'zhenPlay'", ImageView.class);
    zhenPlayView = zhenPlay;
    zhenPlay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
    target.suckRadioGroup = Utils.findRequiredViewAsType(source, R.id.suck_radioGroup, "field 'suckRadioGroup'", RadioGroup.class);
    target.suckZhenGroup = Utils.findRequiredViewAsType(source, R.id.suck_zhen_group, "field 'suckZhenGroup'", RadioGroup.class);
    target.suckZhenGroup2 = Utils.findRequiredViewAsType(source, R.id.suck_zhen_group_2, "field 'suckZhenGroup2'", RadioGroup.class);
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'batteryImg'", ImageView.class);
    target.batteryTxt = Utils.findRequiredViewAsType(source, R.id.battery_txt, "field 'batteryTxt'", TextView.class);
    // The ten buttons and check views from here on get only a listener and no target field, so
    // this object is their only holder for unbind.
    suckOneBtn = Utils.findRequiredView(source, R.id.suck_one_btn, "method 'onViewClicked'");
    suckOneBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    suckTwoBtn = Utils.findRequiredView(source, R.id.suck_two_btn, "method 'onViewClicked'");
    suckTwoBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    suckThreeBtn = Utils.findRequiredView(source, R.id.suck_three_btn, "method 'onViewClicked'");
    suckThreeBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    suckFourBtn = Utils.findRequiredView(source, R.id.suck_four_btn, "method 'onViewClicked'");
    suckFourBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    suckFiveBtn = Utils.findRequiredView(source, R.id.suck_five_btn, "method 'onViewClicked'");
    suckFiveBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same onViewClicked handler as the five buttons above; the handler tells these apart only by
    // the view passed in.
    zhenCheckOne = Utils.findRequiredView(source, R.id.zhen_check_one, "method 'onViewClicked'");
    zhenCheckOne.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    zhenCheckTwo = Utils.findRequiredView(source, R.id.zhen_check_two, "method 'onViewClicked'");
    zhenCheckTwo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    zhenCheckThree = Utils.findRequiredView(source, R.id.zhen_check_three, "method 'onViewClicked'");
    zhenCheckThree.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    zhenCheckFour = Utils.findRequiredView(source, R.id.zhen_check_four, "method 'onViewClicked'");
    zhenCheckFour.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    zhenCheckFive = Utils.findRequiredView(source, R.id.zhen_check_five, "method 'onViewClicked'");
    zhenCheckFive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is nulled; for example, a
    // second unbind finds null here and throws instead of touching stale views.
    SuckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity stop holding the views once bindings are released; code in
    // the activity must not use these fields after unbind.
    target.toolbar = null;
    target.modeGif = null;
    target.suckGif = null;
    target.suckPlay = null;
    target.zhenPlay = null;
    target.strongSeek = null;
    target.suckRadioGroup = null;
    target.suckZhenGroup = null;
    target.suckZhenGroup2 = null;
    target.batteryImg = null;
    target.batteryTxt = null;

    // Each anonymous listener captures the target, so removing it stops the views from keeping the
    // activity reachable after unbind.
    suckPlayView.setOnClickListener(null);
    suckPlayView = null;
    zhenPlayView.setOnClickListener(null);
    zhenPlayView = null;
    suckOneBtn.setOnClickListener(null);
    suckOneBtn = null;
    suckTwoBtn.setOnClickListener(null);
    suckTwoBtn = null;
    suckThreeBtn.setOnClickListener(null);
    suckThreeBtn = null;
    suckFourBtn.setOnClickListener(null);
    suckFourBtn = null;
    suckFiveBtn.setOnClickListener(null);
    suckFiveBtn = null;
    zhenCheckOne.setOnClickListener(null);
    zhenCheckOne = null;
    zhenCheckTwo.setOnClickListener(null);
    zhenCheckTwo = null;
    zhenCheckThree.setOnClickListener(null);
    zhenCheckThree = null;
    zhenCheckFour.setOnClickListener(null);
    zhenCheckFour = null;
    zhenCheckFive.setOnClickListener(null);
    zhenCheckFive = null;
  }
}
