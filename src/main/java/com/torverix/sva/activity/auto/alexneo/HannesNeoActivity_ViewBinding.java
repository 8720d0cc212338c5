/*
 * Binds the activity's layout views to fields on HannesNeoActivity and sends clicks on the five
 * mode views and the play button to its onViewClicked method. The constructor looks up each view
 * under the given root and stores every clickable view in a field of its own, so that unbind can
 * later detach its listener. unbind reverses this work and may succeed only once per binding. The
 * AutoBaseActivity_ViewBinding superclass binds its own fields first and is unbound last.
 */
package com.torverix.sva.activity.auto.alexneo;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.AutoBaseActivity_ViewBinding;
import com.torverix.sva.view.DrawTopTextView;

public class HannesNeoActivity_ViewBinding extends AutoBaseActivity_ViewBinding
{
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private HannesNeoActivity target;
  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View view2131296671;
  private View view2131296718;
  private View view2131296719;
  private View view2131296720;
  private View view2131296721;
  private View view2131296722;
  
  public HannesNeoActivity_ViewBinding(HannesNeoActivity activity)
  {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public HannesNeoActivity_ViewBinding(final HannesNeoActivity target, View source)
  {
    // The superclass binds the base activity's fields before this class binds its own.
    super(target, source);
    this.target = target;
    // Throws if the view is missing or has the wrong type, and the quoted text names the field in
    // that error. No listener is set here, so no view field is kept.
    target.modeGif = Utils.findRequiredViewAsType(source, R.id.auto_mode_gif, "field 'modeGif'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.mode_1, "field 'mode_1' and method 'onViewClicked'");
    target.mode_1 = Utils.castView(view, R.id.mode_1, "field 'mode_1'", DrawTopTextView.class);
    this.view2131296718 = view;
    // The debouncing listener suppresses rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // All six listeners call the same handler with the clicked view, so onViewClicked must
        // tell the buttons apart by that view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_2, "field 'mode_2' and method 'onViewClicked'");
    target.mode_2 = Utils.castView(view, R.id.mode_2, "field 'mode_2'", DrawTopTextView.class);
    this.view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_3, "field 'mode_3' and method 'onViewClicked'");
    target.mode_3 = Utils.castView(view, R.id.mode_3, "field 'mode_3'", DrawTopTextView.class);
    this.view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_4, "field 'mode_4' and method 'onViewClicked'");
    target.mode_4 = Utils.castView(view, R.id.mode_4, "field 'mode_4'", DrawTopTextView.class);
    this.view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_5, "field 'mode_5' and method 'onViewClicked'");
    target.mode_5 = Utils.castView(view, R.id.mode_5, "field 'mode_5'", DrawTopTextView.class);
    this.view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'zhenPlay' and method 'onViewClicked'");
    target.zhenPlay = Utils.castView(view, R.id.play_btn, "field 'zhenPlay'", ImageView.class);
    this.view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    // A local copy lets the fields be cleared after this.target has been set to null.
    HannesNeoActivity target = this.target;
    if (target == null) {
      // Calling unbind a second time ends up here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.modeGif = null;
    target.mode_1 = null;
    target.mode_2 = null;
    target.mode_3 = null;
    target.mode_4 = null;
    target.mode_5 = null;
    target.zhenPlay = null;
    // Listeners are detached so the views no longer hold references back to the target.
    this.view2131296718.setOnClickListener(null);
    this.view2131296718 = null;
    this.view2131296719.setOnClickListener(null);
    this.view2131296719 = null;
    this.view2131296720.setOnClickListener(null);
    this.view2131296720 = null;
    this.view2131296721.setOnClickListener(null);
    this.view2131296721 = null;
    this.view2131296722.setOnClickListener(null);
    this.view2131296722 = null;
    this.view2131296671.setOnClickListener(null);
    this.view2131296671 = null;
    // The base bindings are released last, in reverse of the constructor's order.
    super.unbind();
  }
}
