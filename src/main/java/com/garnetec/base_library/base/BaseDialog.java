/*
 * Abstract dialog base that makes its window transparent, dimmed and 90% of the screen wide. It
 * takes its content from the subclass. Show and dismiss listeners register and unregister the
 * dialog with the default EventBus and re-apply immersive bar settings to an AppCompatActivity
 * host. The subclass hooks run after that bookkeeping.
 */
package com.garnetec.base_library.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDialog extends Dialog {
   /**
    * The constructor's context, kept to reach the host activity for bar styling.
    */
   public Context context;
    public BaseDialog(Context context) {
        super(context);
        this.context=context;
       // requireNonNull throws at construction if the dialog has no window.
       Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
       getWindow().setDimAmount(0.5f);
       WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 90% of the display width; for example, 1080 px gives 972.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f);
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Content is set before the listeners and before onCreateView, so the hook can look up
        // views in it.
        setContentView(getBindRootView());

        setOnDismissListener(
                dialog -> {
                    // The isRegistered check makes dismissal harmless when the dialog never
                    // registered.
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this);
                    }
                    if(context!=null && context instanceof AppCompatActivity)
                    {
                        AppCompatActivity act = (AppCompatActivity) context;
                        // After dismissal isDarkFont chooses the host's status-bar font, while on
                        // show the font is always light.
                        ImmersionBar.with(act)
                                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                .statusBarDarkFont(isDarkFont() )
                                .init();
                    }
                    // Called last, after unregistering and bar styling.
                    onDialogDismiss();

                }
        );

        setOnShowListener(
                dialog -> {
                    // EventBus throws if the same subscriber registers twice, which this check
                    // prevents on repeated shows.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    if(context!=null && context instanceof AppCompatActivity)
                    {
                        AppCompatActivity act = (AppCompatActivity) context;
                        ImmersionBar.with(act)
                                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                .navigationBarColor(android.R.color.transparent)
                                .statusBarDarkFont(false )
                                .init();
                    }
                onDialogShow();
                }
        );
        // Runs once per dialog creation, after content and listeners are set up.
        onCreateView();

    }

    public boolean isDarkFont()
    {
        return false;
    }

    public void onDialogDismiss() {
    }

    public void onDialogShow() {

    }

    public abstract View getBindRootView();

    public void onCreateView() {
    }

    /**
     * Gives every subclass at least one subscriber method, which EventBus.register requires.
     * Subclasses can override it to receive Float events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(Float msg) {
    }
}
