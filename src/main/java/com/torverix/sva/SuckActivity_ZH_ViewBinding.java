/*
 * Binds views of a SuckActivity_ZH layout into that activity's fields, routes taps on three views
 * to its onViewClicked method, and undoes all of it on unbind. Both constructors end in the
 * two-argument one. It looks up each id under the given root view and throws at once if a required
 * view is absent or of the wrong type. It also installs debounced click listeners. The three
 * clickable views are kept in private fields only so unbind can detach their listeners, and unbind
 * may run only once because a second call finds target already null.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class SuckActivity_ZH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the marker that the bindings
   * were already cleared.
   */
  private SuckActivity_ZH target;

  private View suckPlayClick;
  private View zhenPlayClick;
  private View soundImageClick;

  public SuckActivity_ZH_ViewBinding(SuckActivity_ZH target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public SuckActivity_ZH_ViewBinding(final SuckActivity_ZH target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // suck_play is both a field and a click source. It is fetched once as a plain View and then
    // cast, so the same instance is stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.suck_play, "field 'suckPlay' and method 'onViewClicked'");
    target.suckPlay = Utils.castView(view, R.id.suck_play, "field 'suckPlay'", ImageView.class);
    suckPlayClick = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhen_play, "field 'zhenPlay' and method 'onViewClicked'");
    target.zhenPlay = Utils.castView(view, R.id.zhen_play, "field 'zhenPlay'", ImageView.class);
    zhenPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
    target.suckRadioGroup = Utils.findRequiredViewAsType(source, R.id.suck_radioGroup, "field 'suckRadioGroup'", RadioGroup.class);
    target.suckZhenGroup = Utils.findRequiredViewAsType(source, R.id.suck_zhen_group, "field 'suckZhenGroup'", RadioGroup.class);
    target.suckZhenGroup2 = Utils.findRequiredViewAsType(source, R.id.suck_zhen_group_2, "field 'suckZhenGroup2'", RadioGroup.class);
    target.suckOneBtn = Utils.findRequiredViewAsType(source, R.id.suck_one_btn, "field 'suckOneBtn'", RadioButton.class);
    target.suckTwoBtn = Utils.findRequiredViewAsType(source, R.id.suck_two_btn, "field 'suckTwoBtn'", RadioButton.class);
    target.suckThreeBtn = Utils.findRequiredViewAsType(source, R.id.suck_three_btn, "field 'suckThreeBtn'", RadioButton.class);
    target.suckFourBtn = Utils.findRequiredViewAsType(source, R.id.suck_four_btn, "field 'suckFourBtn'", RadioButton.class);
    target.suckFiveBtn = Utils.findRequiredViewAsType(source, R.id.suck_five_btn, "field 'suckFiveBtn'", RadioButton.class);
    // These ids are looked up as CustomRadioButton, so the layout must declare that type for each
    // one or the cast throws.
    target.zhenCheckOne = Utils.findRequiredViewAsType(source, R.id.zhen_check_one, "field 'zhenCheckOne'", CustomRadioButton.class);
    target.zhenCheckTwo = Utils.findRequiredViewAsType(source, R.id.zhen_check_two, "field 'zhenCheckTwo'", CustomRadioButton.class);
    target.zhenCheckThree = Utils.findRequiredViewAsType(source, R.id.zhen_check_three, "field 'zhenCheckThree'", CustomRadioButton.class);
    target.zhenCheckFour = Utils.findRequiredViewAsType(source, R.id.zhen_check_four, "field 'zhenCheckFour'", CustomRadioButton.class);
    target.zhenCheckFive = Utils.findRequiredViewAsType(source, R.id.zhen_check_five, "field 'zhenCheckFive'", CustomRadioButton.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'batteryImg'", ImageView.class);
    target.batteryTxt = Utils.findRequiredViewAsType(source, R.id.battery_txt, "field 'batteryTxt'", TextView.class);
    // sound_image is bound only for clicks, with no matching field on the target, so
    // soundImageClick is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.sound_image, "method 'onViewClicked'");
    soundImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuckActivity_ZH target = this.target;
    // target is copied to a local and then cleared, so a repeated unbind fails here instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.suckPlay = null;
    target.zhenPlay = null;
    target.strongSeek = null;
    target.suckRadioGroup = null;
    target.suckZhenGroup = null;
    target.suckZhenGroup2 = null;
    target.suckOneBtn = null;
    target.suckTwoBtn = null;
    target.suckThreeBtn = null;
    target.suckFourBtn = null;
    target.suckFiveBtn = null;
    target.zhenCheckOne = null;
    target.zhenCheckTwo = null;
    target.zhenCheckThree = null;
    target.zhenCheckFour = null;
    target.zhenCheckFive = null;
    target.banner = null;
    target.batteryImg = null;
    target.batteryTxt = null;

    // Listeners are removed from the views themselves, because clearing the fields alone would
    // leave the anonymous listeners holding the target activity.
    suckPlayClick.setOnClickListener(null);
    suckPlayClick = null;
    zhenPlayClick.setOnClickListener(null);
    zhenPlayClick = null;
    soundImageClick.setOnClickListener(null);
    soundImageClick = null;
  }
}
