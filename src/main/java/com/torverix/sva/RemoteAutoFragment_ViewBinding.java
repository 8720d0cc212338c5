/*
 * Connects a RemoteAutoFragment to its inflated layout. The constructor looks up one SeekBar and
 * three RadioGroups and stores them in the fragment's fields. It then finds eleven mode buttons
 * and an auto_close view and routes each one's clicks to the fragment's single onViewClicked(View)
 * handler. The click views are kept in this object's own fields so that unbind(), called once
 * after the constructor, can detach their listeners and drop its references to the fragment and
 * its views.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoteAutoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled here. unbind() sets this to null, and that null is how a
   * second unbind() call is detected.
   */
  private RemoteAutoFragment target;

  /**
   * Each of the twelve click views is held in its own field only so that unbind() can later clear
   * its listener; the fragment gets no field for them.
   */
  private View modeOneBtn;

  private View modeTwoBtn;

  private View modeThreeBtn;

  private View modeFourBtn;

  private View modeFiveBtn;

  private View modeSixBtn;

  private View modeSevenBtn;

  private View modeEightBtn;

  private View modeNineBtn;

  private View modeTenBtn;

  private View modeElevenBtn;

  private View autoClose;

  /**
   * Every lookup below throws if source lacks the id, so the layout must contain all sixteen ids.
   * The quoted string only names the binding in that error.
   */
  public RemoteAutoFragment_ViewBinding(final RemoteAutoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view, so a view of another class under
    // strong_seek fails here rather than later inside the fragment.
    target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
    target.modeLayout1 = Utils.findRequiredViewAsType(source, R.id.mode_layout_1, "field 'modeLayout1'", RadioGroup.class);
    target.modeLayout2 = Utils.findRequiredViewAsType(source, R.id.mode_layout_2, "field 'modeLayout2'", RadioGroup.class);
    target.modeLayout3 = Utils.findRequiredViewAsType(source, R.id.mode_layout_3, "field 'modeLayout3'", RadioGroup.class);
    // One local is reused for every click view, and each is copied into its field before the next
    // lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.mode_one_btn, "method 'onViewClicked'");
    modeOneBtn = view;
    // Each DebouncingOnClickListener drops clicks that arrive while an earlier click is still
    // being debounced. All twelve views share one handler, so the view passed on is the only thing
    // that identifies which button was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_two_btn, "method 'onViewClicked'");
    modeTwoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_three_btn, "method 'onViewClicked'");
    modeThreeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_four_btn, "method 'onViewClicked'");
    modeFourBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_five_btn, "method 'onViewClicked'");
    modeFiveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_six_btn, "method 'onViewClicked'");
    modeSixBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_seven_btn, "method 'onViewClicked'");
    modeSevenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_eight_btn, "method 'onViewClicked'");
    modeEightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_nine_btn, "method 'onViewClicked'");
    modeNineBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_ten_btn, "method 'onViewClicked'");
    modeTenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_eleven_btn, "method 'onViewClicked'");
    modeElevenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // auto_close goes to the same handler as the mode buttons rather than having a method of its
    // own.
    view = Utils.findRequiredView(source, R.id.auto_close, "method 'onViewClicked'");
    autoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called at most once per binding. The local copy of target is kept so that the
   * fragment's fields can still be cleared after this.target is nulled.
   */
  @Override
  public void unbind() {
    RemoteAutoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // instance itself lives on.
    target.strongSeek = null;
    target.modeLayout1 = null;
    target.modeLayout2 = null;
    target.modeLayout3 = null;

    // Each listener must be removed because the anonymous listeners capture target. Otherwise a
    // view that outlived the binding would still call into the fragment. The field is then nulled
    // so this object holds no views either.
    modeOneBtn.setOnClickListener(null);
    modeOneBtn = null;
    modeTwoBtn.setOnClickListener(null);
    modeTwoBtn = null;
    modeThreeBtn.setOnClickListener(null);
    modeThreeBtn = null;
    modeFourBtn.setOnClickListener(null);
    modeFourBtn = null;
    modeFiveBtn.setOnClickListener(null);
    modeFiveBtn = null;
    modeSixBtn.setOnClickListener(null);
    modeSixBtn = null;
    modeSevenBtn.setOnClickListener(null);
    modeSevenBtn = null;
    modeEightBtn.setOnClickListener(null);
    modeEightBtn = null;
    modeNineBtn.setOnClickListener(null);
    modeNineBtn = null;
    modeTenBtn.setOnClickListener(null);
    modeTenBtn = null;
    modeElevenBtn.setOnClickListener(null);
    modeElevenBtn = null;
    autoClose.setOnClickListener(null);
    autoClose = null;
  }
}
