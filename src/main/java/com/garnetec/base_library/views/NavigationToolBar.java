/*
 * A toolbar that shows connection state and device battery from BLE events, and owns back
 * navigation for its activity. After inflation it looks up its child views by id and sets their
 * first state from the BleManager singleton. While attached it receives BleStateEventBean messages
 * on the main thread, routes them to overridable handlers, and configures the immersive status and
 * navigation bars. Back presses from both the navigation icon and the system back button go
 * through one handler, which calls a set listener or else finishes the activity. Any child lookup
 * can return null, so each handler checks the views it uses.
 */
package com.garnetec.base_library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavigationToolBar extends Toolbar {
    private ImageView batteryImg;
    private TextView batteryTxt;
    private ImageView stateNeiImg;
    private ImageView stateWaiImg;
    /**
     * Public so other code can set its text directly; it stays null until inflation finishes.
     */
    public TextView titleTxt;
    private TextView batteryLoaderTxt;
    /**
     * When false, connect and battery events leave the indicators hidden. It is set by
     * setShowBattery and, for one product type, by initNaviViews.
     */
    private boolean isShowBattery = true;
    /**
     * A colour resource id, not a colour value, passed to ImmersionBar. It is read only in
     * onAttachedToWindow, so setNaviColor must be called before the view is attached to take
     * effect.
     */
    private int naviColor = R.color.transparent;
    public final BleManager bleManager = BleManager.getInstance();

    public NavigationToolBar(Context context) {
        super(context);
    }

    public NavigationToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNaviColor(int naviColor) {
        this.naviColor = naviColor;
    }

    public void setTitleStr(String titleStr) {
        if (titleTxt != null) {
            titleTxt.setText(titleStr);
        }
    }

    /**
     * Runs on the main thread, so the handlers can change views directly. Event types without a
     * case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bleStateEventBean) {
        switch (bleStateEventBean.getMsgBus()) {
            case BleEvent_DisConnect:
                onDisconnect();
                break;
            case BleEvent_BatteryLoading:
                onBatteryLoading();
                break;
            case BleEvent_BatteryChange:
                onBatteryChange();
                break;
            case BleEvent_Connected:
                onConnected();
                break;
            case BleEvent_SubConnectChange:
                onSubConnectChange();
                break;
            default:
                break;
        }
    }

    /**
     * Empty hook that subclasses override to react to sub-device connection changes.
     */
    public void onSubConnectChange() {
        //可以重写
    }

    /**
     * Swaps the battery icon for the loading text. In svakom mode the percentage text is hidden
     * with INVISIBLE, which keeps its space; in other modes it uses GONE, which collapses it. The
     * other handlers follow the same rule.
     */
    public void onBatteryLoading() {
        if (batteryLoaderTxt != null) {
            batteryLoaderTxt.setVisibility(VISIBLE);
        }
        if (batteryImg != null) {
            batteryImg.setVisibility(INVISIBLE);
        }
        if (batteryTxt != null) {
            if (SystemStaticValue.isSvakomMode) {
                batteryTxt.setVisibility(INVISIBLE);
            } else {
                batteryTxt.setVisibility(GONE);
            }

        }
    }

    public void onBatteryChange() {
        // Example: a battery of 75 sets the icon's drawable level to 75 and, in svakom mode, the
        // text to "75%". Nothing changes when the indicators are off or the device is no longer
        // connected.
        if (isShowBattery && bleManager.isBleConnected()) {
            if (batteryImg != null) {
                batteryImg.setVisibility(VISIBLE);
                batteryImg.setImageLevel(bleManager.getBattery());
            }
            if (batteryLoaderTxt != null) {
                batteryLoaderTxt.setVisibility(INVISIBLE);
            }
            if (batteryTxt != null) {
                if (SystemStaticValue.isSvakomMode) {
                    batteryTxt.setVisibility(VISIBLE);
                    batteryTxt.setText(bleManager.getBattery() + "%");
                } else {
                    batteryTxt.setVisibility(GONE);
                }
            }

        }
    }

    public void onDisconnect() {
        if (stateWaiImg != null && stateNeiImg != null) {
            // Stops the outer ring's rotation, started by onConnected or initNaviViews, before
            // hiding both state images.
            stateWaiImg.clearAnimation();
            stateWaiImg.setVisibility(INVISIBLE);
            stateNeiImg.setVisibility(INVISIBLE);
        }
        if (batteryLoaderTxt != null && batteryImg != null && batteryTxt != null) {
            batteryLoaderTxt.setVisibility(INVISIBLE);
            batteryImg.setVisibility(INVISIBLE);
            if (SystemStaticValue.isSvakomMode) {
                batteryTxt.setVisibility(INVISIBLE);
            } else {
                batteryTxt.setVisibility(GONE);
            }
        }
    }

    public void onConnected() {
        if (isShowBattery) {
            // Shows both state images and spins the outer one at constant speed with the rotate
            // animation resource.
            if (stateWaiImg != null && stateNeiImg != null) {
                stateWaiImg.setVisibility(VISIBLE);
                stateNeiImg.setVisibility(VISIBLE);

                //加载动画资源
                Animation animation = AnimationUtils
                        .loadAnimation(getContext(), R.anim.rotate_anim);
                //匀速转动
                animation.setInterpolator(new LinearInterpolator());
                //启动动画
                stateWaiImg.startAnimation(animation);
            }
            if (batteryLoaderTxt != null && batteryImg != null && batteryTxt != null) {
                // A battery of 0 while connected shows the loading text in place of the icon and
                // percentage; a later battery change event replaces it.
                if (bleManager.isBleConnected() && bleManager.currConnectBean.getBattery() == 0) {
                    batteryImg.setVisibility(INVISIBLE);
                    if (SystemStaticValue.isSvakomMode) {
                        batteryTxt.setVisibility(INVISIBLE);
                    } else {
                        batteryTxt.setVisibility(GONE);
                    }
                    batteryLoaderTxt.setVisibility(VISIBLE);
                } else {
                    batteryImg.setVisibility(VISIBLE);
                    if (SystemStaticValue.isSvakomMode) {
                        batteryTxt.setVisibility(VISIBLE);
                    } else {
                        batteryTxt.setVisibility(GONE);
                    }
                    batteryLoaderTxt.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Turning the indicators off hides them at once. Turning them on only sets the flag, and the
     * views reappear on the next connect or battery event.
     */
    public void setShowBattery(boolean isShow) {
        this.isShowBattery = isShow;
        if (!isShowBattery) {
            if (stateWaiImg != null && stateNeiImg != null) {
                stateWaiImg.clearAnimation();
                stateWaiImg.setVisibility(INVISIBLE);
                stateNeiImg.setVisibility(INVISIBLE);
            }
            if (batteryLoaderTxt != null && batteryImg != null && batteryTxt != null) {
                batteryLoaderTxt.setVisibility(INVISIBLE);
                batteryImg.setVisibility(INVISIBLE);
                if (SystemStaticValue.isSvakomMode) {
                    batteryTxt.setVisibility(INVISIBLE);
                } else {
                    batteryTxt.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so they are looked up here rather than
        // in the constructors.
        initNaviViews();
        Context context = getContext();
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            //自定义点击实现
            setNavigationOnClickListener(view -> onBackClick());
            // The activity is passed as lifecycle owner, so the callback is removed when the
            // activity is destroyed. Because the callback is enabled, it takes system back presses
            // instead of the default handling.
            activity.getOnBackPressedDispatcher().addCallback(activity, onBackPressedCallback);
        }
    }

    /**
     * Field initializers run during construction, so this callback already exists when
     * onFinishInflate registers it.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {

        @Override
        public void handleOnBackPressed() {
            onBackClick();
        }
    };

    private OnBackBtnClickListener onBackBtnClickListener;

    public void setOnBackBtnClickListener(OnBackBtnClickListener onBackBtnClickListener) {
        this.onBackBtnClickListener = onBackBtnClickListener;
    }

    public interface OnBackBtnClickListener {
        void onBackClick();
    }

    /**
     * A set listener replaces the default handling. Without one, the toolbar finishes its host
     * when that context is an AppCompatActivity.
     */
    private void onBackClick() {
        if (onBackBtnClickListener == null) {
            Context context = getContext();
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).finish();
            }
        } else {
            onBackBtnClickListener.onBackClick();
        }
    }

    public void initNaviViews() {
        /**初始化基础数据*/
        batteryImg = findViewById(R.id.battery_img);
        batteryTxt = findViewById(R.id.battery_txt);

        stateNeiImg = findViewById(R.id.state_nei);
        stateWaiImg = findViewById(R.id.state_wai);

        titleTxt = findViewById(R.id.navi_title_txt);
        batteryLoaderTxt = findViewById(R.id.loading_battery);

        // Sets the first state from the current connection, because events sent before
        // registration are not received. The connected branch matches onConnected plus
        // onBatteryChange; the other branch matches onDisconnect.
        if (bleManager.isBleConnected()) {
            // In BeYourLover mode a connected VP753A turns the indicators off, and they stay off
            // until setShowBattery(true) is called.
            if (SystemStaticValue.isBeYourLoverMode && bleManager.currConnectBean.getBeYourLoverProductType() == BeYourLoverProductType.VP753A) {
                //VP753A 不需要界面显示电量
                isShowBattery = false;
            }
            if (isShowBattery) {
                if (stateWaiImg != null) {
                    stateWaiImg.setVisibility(VISIBLE);
                    stateNeiImg.setVisibility(VISIBLE);

                    //加载动画资源
                    Animation animation = AnimationUtils
                            .loadAnimation(getContext(), R.anim.rotate_anim);
                    //匀速转动
                    animation.setInterpolator(new LinearInterpolator());
                    //启动动画
                    stateWaiImg.startAnimation(animation);
                }
                if (batteryLoaderTxt != null) {
                    batteryLoaderTxt.setVisibility(INVISIBLE);
                }
                if (batteryTxt != null) {
                    if (SystemStaticValue.isSvakomMode) {
                        batteryTxt.setVisibility(VISIBLE);
                        batteryTxt.setText(bleManager.getBattery() + "%");
                    } else {
                        batteryTxt.setVisibility(GONE);
                    }
                }
                if (batteryImg != null) {
                    batteryImg.setVisibility(VISIBLE);
                    batteryImg.setImageLevel(bleManager.getBattery());
                }
            }
        } else {
            if (stateWaiImg != null) {
                stateWaiImg.clearAnimation();
                stateWaiImg.setVisibility(INVISIBLE);
                stateNeiImg.setVisibility(INVISIBLE);
            }
            if (batteryLoaderTxt != null) {
                batteryLoaderTxt.setVisibility(INVISIBLE);
            }
            if (batteryImg != null) {
                batteryImg.setVisibility(INVISIBLE);
            }
            if (batteryTxt != null) {
                if (SystemStaticValue.isSvakomMode) {
                    batteryTxt.setVisibility(INVISIBLE);
                } else {
                    batteryTxt.setVisibility(GONE);
                }

            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when one subscriber registers twice. Registering here rather than after
        // inflation limits event delivery to the time the view is attached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Context context = this.getContext();
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            // Hides the system navigation bar and has ImmersionBar fit the view with id toolbar
            // below the status bar. Dark status-bar icons come from the is_dark boolean resource,
            // and naviColor colours the navigation bar.
            ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).titleBar(R.id.toolbar)
                    .statusBarDarkFont(getResources().getBoolean(R.bool.is_dark)).navigationBarColor(naviColor).init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
