/*
 * Shows a grid of play modes and opens the screen for the mode tapped. The list is built once in
 * onCreateView: from PlayBeanTools when a BLE device is connected, otherwise a fixed set of free,
 * auto, music and sound, plus kegel when SystemTools.isZh() is true. A tap highlights the cell,
 * then dispatches on PlayBean type to a goto method, and most of these send stop-all bytes to the
 * device before leaving. Remote mode works asynchronously: gotoRemoteMode opens a socket
 * connection behind a loading hub, and busMessageEventBus closes that hub and shows the room list
 * or an error when the connection result arrives.
 */
package com.garnetec.base_library.home;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_library.auto.AutoActivity;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.custom.CustomV1Activity;
import com.garnetec.base_library.custom.CustomV2Activity;
import com.garnetec.base_library.databinding.HomeActivityPlayBinding;
import com.garnetec.base_library.free.FreeActivity;
import com.garnetec.base_library.heat.HeatActivity;
import com.garnetec.base_library.home.adapter.PlayListAdapter;
import com.garnetec.base_library.home.bean.PlayBean;
import com.garnetec.base_library.kegel.KegelActivity;
import com.garnetec.base_library.login.LoginActivity;
import com.garnetec.base_library.music.MusicActivity;
import com.garnetec.base_library.remote.dialog.RoomListDialog;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;
import com.garnetec.base_library.rotate.RotateActivity;
import com.garnetec.base_library.sound.SoundActivity;
import com.garnetec.network.bean.IUser;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * notifyDataSetChanged redraws every cell on each tap, so both the old and the new selection
 * repaint.
 */
@SuppressLint("NotifyDataSetChanged")
public class PlayActivity extends BaseBackActivity {

    private HomeActivityPlayBinding binding;

    /**
     * Filled once in onCreateView and looked up by the same position the grid click reports, so
     * list order is the grid order.
     */
    private final ArrayList<PlayBean> playBeans = new ArrayList<>();
    private PlayListAdapter adapter;

    @Override
    public View getBindRootView() {
        binding = HomeActivityPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public String getViewTitleStr() {
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus bus) {
        if (bus.getEvent() == SocketEvent.SocketEvent_Connected) {
            // Results arriving while the app is in the background or another screen is on top are
            // ignored here. RoomListDialog cannot be dismissed by back or an outside touch.
            if ((AppUtils.isAppForeground()) && (ActivityUtils.getTopActivity() instanceof PlayActivity)) {
                LoadingHubManager.HiddenLoadingHub();
                new XPopup.Builder(PlayActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .hasNavigationBar(false)
                        .asCustom(new RoomListDialog(PlayActivity.this)).show();
            }
        } else if (bus.getEvent() == SocketEvent.SocketEvent_ConnectError) {
            if ((AppUtils.isAppForeground()) && (ActivityUtils.getTopActivity() instanceof PlayActivity)) {
                LoadingHubManager.HiddenLoadingHub();
                Toast.makeText(PlayActivity.this, getString(R.string.ycljcc), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The list is chosen only at creation; connecting or disconnecting later does not rebuild
        // it while this activity lives.
        if (bleManager.isBleConnected()) {
            PlayBeanTools.initPlayBeanList(playBeans);
        } else {
            playBeans.add(PlayBean.getFreeBean());
            playBeans.add(PlayBean.getAutoBean());
            playBeans.add(PlayBean.getMusicBean());
            playBeans.add(PlayBean.getSoundBean());
            if (SystemTools.isZh()) {
                playBeans.add(PlayBean.getKegelBean());
            }
        }
        adapter = new PlayListAdapter(playBeans);
        binding.playGridView.setAdapter(adapter);
        binding.playGridView.setOnItemClickListener((parent, view, position, id) -> {
            // The selection is stored and the grid refreshed before dispatch, so the highlight
            // shows even if the mode screen does not open.
            adapter.setSelectIndex(position);
            adapter.notifyDataSetChanged();
            PlayBean playBean = playBeans.get(position);
            // Types without a case fall to default and only get the highlight. HEAT_MODE opens its
            // screen directly, without the stop-all bytes the goto methods send.
            switch (playBean.getType()) {
                case AUTO_MODE:
                    gotoAutoMode();
                    break;
                case MUSIC_MODE:
                    gotoMusicMode();
                    break;
                case SOUND_MODE:
                    gotoSoundMode();
                    break;
                case FREE_MODE:
                    gotoFreeMode();
                    break;
                case REMOTE_MODE:
                    gotoRemoteMode();
                    break;
                case CUSTOM_MODE:
                    gotoCustomMode();
                    break;
                case KEGEL_MODE:
                    gotoKegelMode();
                    break;
                case LONG_DISTANCE_MODE:
                    gotoLongDistance();
                    break;
                case Pressure_MODE:
                    gotoPressureMode();
                    break;
                case H5_GAME_MODE:
                    gotoH5GameMode();
                    break;
                case HEAT_MODE:
                    startActivity(new Intent(PlayActivity.this, HeatActivity.class));
                    break;
                case ROTATE_MODE:
                    gotoRotateMode();
                    break;
                default:
                    break;
            }
        });

    }

    public void gotoRotateMode() {
        bleManager.sendStopAllBytes();
        startActivity(new Intent(PlayActivity.this, RotateActivity.class));
    }

    public void gotoH5GameMode() {
        bleManager.sendStopAllBytes();
        Intent intent = new Intent();
        // Started by class name within this package, so that activity must be declared in this
        // app's manifest.
        intent.setComponent(new ComponentName(getPackageName(), "com.torverix.h5_game.H5GameListActivity"));
        startActivity(intent);
    }

    public void gotoPressureMode() {
        bleManager.sendStopAllBytes();
        startActivity(new Intent(PlayActivity.this, PressureActivity.class));
    }

    public void gotoAutoMode() {
        bleManager.sendStopAllBytes();
        startActivity(new Intent(PlayActivity.this, AutoActivity.class));
    }

    public void gotoMusicMode() {
        // The device is stopped before routing; either mode flag sends the user to a class started
        // by name, and only otherwise is the local MusicActivity used.
        bleManager.sendStopAllBytes();
        if (SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), "com.torverix.local_music.music.MusicActivity"));
            startActivity(intent);
            return;
        }
        startActivity(new Intent(PlayActivity.this, MusicActivity.class));
    }

    public void gotoFreeMode() {
        bleManager.sendStopAllBytes();
        startActivity(new Intent(PlayActivity.this, FreeActivity.class));
    }


    public void gotoLongDistance() {
        bleManager.sendStopAllBytes();
        // Stop bytes go out even when the user is not logged in and is sent to LoginActivity
        // instead.
        if (IUser.getInstance().isLogin()) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), "com.torverix.remote_library.LongDistanceStartActivity"));
            startActivity(intent);
            return;
        }
        startActivity(new Intent(PlayActivity.this, LoginActivity.class));
    }

    public void gotoSoundMode() {
        bleManager.sendStopAllBytes();
        startActivity(new Intent(PlayActivity.this, SoundActivity.class));
    }

    public void gotoRemoteMode() {
        // The connection check comes before the stop bytes, so with no device nothing is sent and
        // only the toast shows. Otherwise the hub stays up until busMessageEventBus receives
        // Connected or ConnectError.
        if (!bleManager.isBleConnected()) {
            Toast.makeText(PlayActivity.this, getString(R.string.cjfjzq), Toast.LENGTH_SHORT).show();
            return;
        }
        bleManager.sendStopAllBytes();
        LoadingHubManager.ShowLoadingHub(PlayActivity.this);
        RemoteManager.getInstance().openConnect();
    }

    public void gotoCustomMode() {
        bleManager.sendStopAllBytes();
        // The flags are tested in order, so if both are set the first wins and the local
        // CustomV2Activity opens; with neither set, CustomV1Activity is used.
        if (SystemStaticValue.isSvakomMode) {
            startActivity(new Intent(PlayActivity.this, CustomV2Activity.class));
            return;
        }
        if (SystemStaticValue.isBeYourLoverMode) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), "com.garnetec.beyourlover.custom.CustomV2Activity"));
            startActivity(intent);
            return;
        }
        startActivity(new Intent(PlayActivity.this, CustomV1Activity.class));
    }

    public void gotoKegelMode() {
        bleManager.sendStopAllBytes();
        startActivity(new Intent(PlayActivity.this, KegelActivity.class));
    }

}
