/*
 * Connects SoundActivity's view fields to views in its layout, routes the open button's clicks to
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor binds against the
 * window's decor view, and the superclass binds its own views first.
 */
package com.torverix.sva.activity.sound;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;

import jaygoo.widget.wlv.WaveLineView;

public class SoundActivity_ViewBinding extends BaseBackActivity_ViewBinding {
  private SoundActivity target;

  private View openButtonView;

  public SoundActivity_ViewBinding(SoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoundActivity_ViewBinding(final SoundActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, naming the field
    // in the message.
    target.waveLineView = Utils.findRequiredViewAsType(source, R.id.waveLineView, "field 'waveLineView'", WaveLineView.class);
    target.volumeSeek = Utils.findRequiredViewAsType(source, R.id.volume_seek, "field 'volumeSeek'", SeekBar.class);
    View view = Utils.findRequiredView(source, R.id.open_button, "field 'openButton' and method 'onViewClicked'");
    target.openButton = Utils.castView(view, R.id.open_button, "field 'openButton'", ImageView.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    openButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SoundActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveLineView = null;
    target.volumeSeek = null;
    target.openButton = null;

    openButtonView.setOnClickListener(null);
    openButtonView = null;

    // The superclass unbind runs last, after this class's own references are gone.
    super.unbind();
  }
}
