/*
 * Binds the ZWSuckActivity views found under a root view into the activity's fields and routes
 * taps on seventeen of them to the activity's onViewClicked(View). The base AutoBaseActivity
 * binding runs first and binds its own fields. Each clickable view is also kept in a private field
 * of this class, so unbind can still detach its listener after the activity's fields are cleared.
 * The binding must be built after the activity's layout is in place. unbind may be called only
 * once, and a second call throws.
 */
package com.torverix.sva.activity.auto.zwsuck;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.AutoBaseActivity_ViewBinding;
import com.torverix.sva.view.DrawTopTextView;

public class ZWSuckActivity_ViewBinding extends AutoBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a repeated call.
   */
  private ZWSuckActivity target;

  /**
   * These fields are this class's own references to each clickable view, kept apart from the
   * activity's fields. unbind nulls the activity's fields first and still needs the views to
   * remove their listeners, and each field pairs with one id bound in the constructor.
   */
  private View view2131362422;

  private View view2131362400;

  private View view2131362395;

  private View view2131362396;

  private View view2131362397;

  private View view2131362398;

  private View view2131362399;

  private View view2131362401;

  private View view2131362402;

  private View view2131362403;

  private View view2131362404;

  private View view2131362405;

  private View view2131362406;

  private View view2131362407;

  private View view2131362408;

  private View view2131362409;

  private View view2131362410;

  /**
   * Uses the window's decor view as the search root, so every required id is looked up across the
   * whole window. Calling this before the content layout is set makes the first lookup fail.
   */
  public ZWSuckActivity_ViewBinding(ZWSuckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZWSuckActivity_ViewBinding(final ZWSuckActivity target, View source) {
    // The base binding runs first, so the fields it owns are set before this class binds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted text only names the field in that error.
    target.modeGif = Utils.findRequiredViewAsType(source, R.id.auto_mode_gif, "field 'modeGif'", ImageView.class);
    View view;
    // Lookup and cast are split so the raw view can also be stored here and given a listener;
    // castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.suck_play, "field 'suckPlay' and method 'onViewClicked'");
    target.suckPlay = Utils.castView(view, R.id.suck_play, "field 'suckPlay'", ImageView.class);
    view2131362422 = view;
    // DebouncingOnClickListener drops a click that comes in while a previous one is still pending.
    // It passes the tapped view on, so onViewClicked can tell the seventeen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id play_btn goes into the field zhenPlay; the field name and the id differ, so
    // search by id when tracing it in the layout.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'zhenPlay' and method 'onViewClicked'");
    target.zhenPlay = Utils.castView(view, R.id.play_btn, "field 'zhenPlay'", ImageView.class);
    view2131362400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar gets no listener here, so any change handling has to be set up by the activity
    // itself.
    target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
    // The five mode views are DrawTopTextView, unlike the ImageView play and suck views; a layout
    // that uses another type for these ids fails the cast.
    view = Utils.findRequiredView(source, R.id.mode_1, "field 'mode_1' and method 'onViewClicked'");
    target.mode_1 = Utils.castView(view, R.id.mode_1, "field 'mode_1'", DrawTopTextView.class);
    view2131362395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_2, "field 'mode_2' and method 'onViewClicked'");
    target.mode_2 = Utils.castView(view, R.id.mode_2, "field 'mode_2'", DrawTopTextView.class);
    view2131362396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_3, "field 'mode_3' and method 'onViewClicked'");
    target.mode_3 = Utils.castView(view, R.id.mode_3, "field 'mode_3'", DrawTopTextView.class);
    view2131362397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_4, "field 'mode_4' and method 'onViewClicked'");
    target.mode_4 = Utils.castView(view, R.id.mode_4, "field 'mode_4'", DrawTopTextView.class);
    view2131362398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_5, "field 'mode_5' and method 'onViewClicked'");
    target.mode_5 = Utils.castView(view, R.id.mode_5, "field 'mode_5'", DrawTopTextView.class);
    view2131362399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // suck_1 to suck_10 follow the same steps: find, cast to ImageView, keep the view, and attach
    // a listener that forwards the tapped view.
    view = Utils.findRequiredView(source, R.id.suck_1, "field 'suck_1' and method 'onViewClicked'");
    target.suck_1 = Utils.castView(view, R.id.suck_1, "field 'suck_1'", ImageView.class);
    view2131362401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_2, "field 'suck_2' and method 'onViewClicked'");
    target.suck_2 = Utils.castView(view, R.id.suck_2, "field 'suck_2'", ImageView.class);
    view2131362402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_3, "field 'suck_3' and method 'onViewClicked'");
    target.suck_3 = Utils.castView(view, R.id.suck_3, "field 'suck_3'", ImageView.class);
    view2131362403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_4, "field 'suck_4' and method 'onViewClicked'");
    target.suck_4 = Utils.castView(view, R.id.suck_4, "field 'suck_4'", ImageView.class);
    view2131362404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_5, "field 'suck_5' and method 'onViewClicked'");
    target.suck_5 = Utils.castView(view, R.id.suck_5, "field 'suck_5'", ImageView.class);
    view2131362405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_6, "field 'suck_6' and method 'onViewClicked'");
    target.suck_6 = Utils.castView(view, R.id.suck_6, "field 'suck_6'", ImageView.class);
    view2131362406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_7, "field 'suck_7' and method 'onViewClicked'");
    target.suck_7 = Utils.castView(view, R.id.suck_7, "field 'suck_7'", ImageView.class);
    view2131362407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_8, "field 'suck_8' and method 'onViewClicked'");
    target.suck_8 = Utils.castView(view, R.id.suck_8, "field 'suck_8'", ImageView.class);
    view2131362408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_9, "field 'suck_9' and method 'onViewClicked'");
    target.suck_9 = Utils.castView(view, R.id.suck_9, "field 'suck_9'", ImageView.class);
    view2131362409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_10, "field 'suck_10' and method 'onViewClicked'");
    target.suck_10 = Utils.castView(view, R.id.suck_10, "field 'suck_10'", ImageView.class);
    view2131362410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled, so a second call hits the check and
    // throws instead of clearing twice.
    ZWSuckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views. This covers all nineteen
    // fields set in the constructor, including modeGif and strongSeek, which had no listener.
    target.modeGif = null;
    target.suckPlay = null;
    target.zhenPlay = null;
    target.strongSeek = null;
    target.mode_1 = null;
    target.mode_2 = null;
    target.mode_3 = null;
    target.mode_4 = null;
    target.mode_5 = null;
    target.suck_1 = null;
    target.suck_2 = null;
    target.suck_3 = null;
    target.suck_4 = null;
    target.suck_5 = null;
    target.suck_6 = null;
    target.suck_7 = null;
    target.suck_8 = null;
    target.suck_9 = null;
    target.suck_10 = null;

    // Each anonymous listener holds the activity, so removing them keeps a view that outlives the
    // activity from keeping it reachable.
    view2131362422.setOnClickListener(null);
    view2131362422 = null;
    view2131362400.setOnClickListener(null);
    view2131362400 = null;
    view2131362395.setOnClickListener(null);
    view2131362395 = null;
    view2131362396.setOnClickListener(null);
    view2131362396 = null;
    view2131362397.setOnClickListener(null);
    view2131362397 = null;
    view2131362398.setOnClickListener(null);
    view2131362398 = null;
    view2131362399.setOnClickListener(null);
    view2131362399 = null;
    view2131362401.setOnClickListener(null);
    view2131362401 = null;
    view2131362402.setOnClickListener(null);
    view2131362402 = null;
    view2131362403.setOnClickListener(null);
    view2131362403 = null;
    view2131362404.setOnClickListener(null);
    view2131362404 = null;
    view2131362405.setOnClickListener(null);
    view2131362405 = null;
    view2131362406.setOnClickListener(null);
    view2131362406 = null;
    view2131362407.setOnClickListener(null);
    view2131362407 = null;
    view2131362408.setOnClickListener(null);
    view2131362408 = null;
    view2131362409.setOnClickListener(null);
    view2131362409 = null;
    view2131362410.setOnClickListener(null);
    view2131362410 = null;

    // The base binding is cleared last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
