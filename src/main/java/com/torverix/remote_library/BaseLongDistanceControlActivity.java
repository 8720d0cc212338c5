/*
 * Runs the shared screen for a remote-control room: it inflates the layout, shows the room number
 * and member count from the LongDistanceSocketManager singleton, and wires the copy, more-menu,
 * member-list and back actions. Three EventBus handlers react on the main thread to video-call
 * events, machine-connection events and room socket events. The room-event handler deals with
 * signalling, membership, touch and exit events itself and passes every other event to the
 * abstract hook that subclasses implement. An app-status listener loops a media player while the
 * app is in the background, and onDestroy tears down the listener, the player, any video call and
 * the socket, in that order.
 */
package com.torverix.remote_library;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifView;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.dialog.VideoInviteDialog;
import com.garnetec.base_library.remote.video.VideoFloatingWindowManager;
import com.garnetec.base_library.remote.video.WebRTCManager;
import com.garnetec.base_library.remote.video.WebRtcEventBus;
import com.garnetec.base_library.remote.views.RemoteToolsView;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.base_library.views.NavigationToolBar;
import com.torverix.remote_library.databinding.ActivityLongDistanceControlBinding;
import com.torverix.remote_library.popup.DialogMultipleRoomBottomInfo;
import com.torverix.remote_library.popup.DialogSignRoomBottomInfo;
import com.torverix.remote_library.popup.PopupViewLongDistanceCreateMore;
import com.torverix.remote_library.popup.PopupViewLongDistanceJoinMore;
import com.torverix.remote_library.touchview.PopupLongDistanceMultipleTouchView;
import com.torverix.remote_library.touchview.PopupLongDistanceSimpleTouchView;
import com.torverix.remote_library.touchview.base.BaseLongDistanceTouchPopupView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * DES:远程控制_内含的双端互动基类
 */
public abstract class BaseLongDistanceControlActivity extends BaseBackActivity {
    /**
     * Singleton whose room bean, enter bean, owner flag and connection state every handler below
     * reads. No handler here caches those values, so each one sees the manager's current data.
     */
    public final LongDistanceSocketManager socketManager = LongDistanceSocketManager.getInstance();
    /**
     * Created lazily in getBindRootView. It must exist before onCreateView runs, because
     * onCreateView and every event handler reach views through it.
     */
    public ActivityLongDistanceControlBinding binding;

    /**
     * Picks the title from the room type. A missing room bean gives the generic string, type 1
     * gives one room string, and any other type gives the other one.
     */
    @Override
    public String getViewTitleStr() {
        if (socketManager.getLongDistanceBean() != null) {
            if (socketManager.getLongDistanceBean().getType() == 1) {
                return getString(R.string.zumoshi);
            } else {
                return getString(R.string.qunmoshi);
            }
        } else {
            return getString(com.garnetec.base_app_library.R.string.fjms);

        }
    }

    @Override
    public View getBindRootView() {
        // The null check makes repeated calls return the same root view instead of inflating a
        // second layout.
        if (binding == null) {
            binding = ActivityLongDistanceControlBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        VideoFloatingWindowManager.getInstance().init(BaseLongDistanceControlActivity.this);
        if (socketManager.getLongDistanceBean() != null) {
            // Spaces are added so the number reads in groups. For example "123456789" becomes "123
            // 456789", then "123 456 789", because the second insert index counts the first space.
            // The numbering must be at least six characters long, or insert(7) throws.
            StringBuilder room_no = new StringBuilder(socketManager.getLongDistanceBean().getNumbering());
            room_no.insert(3, " ");
            room_no.insert(7, " ");
            // The grouped text is shown on screen only. The click handler below copies the raw
            // numbering without the spaces.
            binding.roomIdTxt.setText(getString(R.string.long_zqid) + ": " + room_no);
        }
        if (socketManager.getEnterBean() != null && socketManager.getEnterBean().getRoomUsers() != null) {
            // Shows the member count in brackets, e.g. "(3)". The count is refreshed later by room
            // events.
            binding.remoteNum.setText("(" + socketManager.getEnterBean().getRoomUsers().size() + ")");
        }
        AutoGifView autoGifView = new AutoGifView(this);
        // Adding at index 0 puts the gif view beneath any children the layout already declares.
        binding.gifLayout.addView(autoGifView, 0);
        binding.roomIdTxt.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Reads the room bean directly, so this copy assumes a room bean was set when the
            // screen opened.
            ClipData clip = ClipData.newPlainText("Label", socketManager.getLongDistanceBean().getNumbering());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(BaseLongDistanceControlActivity.this, getString(com.garnetec.base_app_library.R.string.yfzdjqb), Toast.LENGTH_SHORT).show();
        });

        //更多监听
        binding.moreImg.setOnClickListener(view -> {
            // Room owners and joiners get different more-menu popups, both anchored to the more
            // icon and destroyed on dismiss.
            if (socketManager.isHomeowner()) {
                //房主
                new XPopup.Builder(BaseLongDistanceControlActivity.this)
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(false)
                        .atView(binding.moreImg)
                        .asCustom(new PopupViewLongDistanceCreateMore(BaseLongDistanceControlActivity.this, socketManager.getLongDistanceBean()))
                        .show();
            } else {
                //非房主
                new XPopup.Builder(BaseLongDistanceControlActivity.this)
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(false)
                        .atView(binding.moreImg)
                        .asCustom(new PopupViewLongDistanceJoinMore(BaseLongDistanceControlActivity.this, socketManager.getLongDistanceBean()))
                        .show();
            }
        });

        //监听多少人远控
        binding.remoteNum.setOnClickListener(view -> {
            // Type 2 opens the multi-user info dialog and every other type opens the one-to-one
            // dialog. Both dialogs are kept rather than destroyed on dismiss.
            if (socketManager.getLongDistanceBean().getType() == 2) {
                //多人模式
                new XPopup.Builder(BaseLongDistanceControlActivity.this)
                        .hasShadowBg(true)
                        .isDestroyOnDismiss(false)
                        .asCustom(new DialogMultipleRoomBottomInfo(BaseLongDistanceControlActivity.this))
                        .show();
            } else {
                //一对一模式
                new XPopup.Builder(BaseLongDistanceControlActivity.this)
                        .hasShadowBg(true)
                        .isDestroyOnDismiss(false)
                        .asCustom(new DialogSignRoomBottomInfo(BaseLongDistanceControlActivity.this))
                        .show();

            }
        });


        //注册一个APP切换到后台的一个监听
        AppUtils.registerAppStatusChangedListener(statusChangedListener);

        //返回对应
        NavigationToolBar navigationToolBar = findViewById(R.id.toolbar);
        // Asks for confirmation only while the socket is open and a room bean exists. Otherwise
        // the screen closes at once.
        navigationToolBar.setOnBackBtnClickListener(() -> {
            if (socketManager.isOpenConnect() && socketManager.getLongDistanceBean() != null) {
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asConfirm(socketManager.getLongDistanceBean().getType() == 1 ? getString(R.string.long_tcz) : getString(R.string.long_tcq),
                                socketManager.getLongDistanceBean().getType() == 1 ? getString(R.string.long_sftcdqz) : getString(R.string.long_sftcdqq),
                                getString(com.garnetec.base_app_library.R.string.qx), getString(com.garnetec.base_app_library.R.string.qr), () -> {
                                    // Stops all machine output before finishing. finish then leads
                                    // to onDestroy, which closes the video call and the socket.
                                    bleManager.sendStopAllBytes();
                                    finish();
                                }, null, false).show();
            } else {
                finish();
            }
        });

    }

    /**
     * APP前后台切换时控制空音频的循环播放
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Registered in onCreateView and unregistered in onDestroy, so it only reacts to app-status
     * changes while this activity exists.
     */
    private final Utils.OnAppStatusChangedListener statusChangedListener = new Utils.OnAppStatusChangedListener() {
        // Pauses the looping player when the app returns to the foreground. It is not released, so
        // the next trip to the background can resume it.
        @Override
        public void onForeground(Activity activity) {
            //是否存在媒体播放
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                //让媒体播放暂停
                mMediaPlayer.pause();
            }

        }

        // Starts looping playback of the raw "empty" resource whenever the app goes to the
        // background. The player is built on the first call and only restarted after that.
        @Override
        public void onBackground(Activity activity) {
            //application start media player
            if (mMediaPlayer == null) {
                // Uses the legacy music stream type, so this playback is routed like ordinary
                // media audio.
                AudioAttributes audioAttribute = new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build();
                mMediaPlayer = MediaPlayer.create(BaseLongDistanceControlActivity.this, com.garnetec.base_library.R.raw.empty);
                mMediaPlayer.setAudioAttributes(audioAttribute);
                // Looping keeps playback running for the whole time in the background, not for a
                // single pass of the clip.
                mMediaPlayer.setLooping(true);
                mMediaPlayer.start();
            } else {
                mMediaPlayer.start();
            }
        }
    };

    /**
     * 接收视频通话事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(WebRtcEventBus webRtcEventBus) {
        // Events 100 and 102 both release the WebRTC session and remove the floating video window.
        // They differ only in the toast they show.
        if (webRtcEventBus.getEvent() == 100) {
            Toast.makeText(BaseLongDistanceControlActivity.this, getString(com.garnetec.base_app_library.R.string.spthdk), Toast.LENGTH_SHORT).show();
            WebRTCManager.getInstance().release();
            VideoFloatingWindowManager.getInstance().removeFloatingWindow();
        } else if (webRtcEventBus.getEvent() == 102) {
            Toast.makeText(BaseLongDistanceControlActivity.this, getString(com.garnetec.base_app_library.R.string.spthsb), Toast.LENGTH_SHORT).show();
            WebRTCManager.getInstance().release();
            VideoFloatingWindowManager.getInstance().removeFloatingWindow();
        }

    }

    /**
     * 接收机器连接断开事件
     *
     * @param bleStateEventBean 状态总线事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bleStateEventBean) {
        // Only the disconnect state is handled. The dialog cannot be dismissed by back or outside
        // touch, so the user must confirm, and confirming finishes the activity.
        if (bleStateEventBean.getMsgBus() == BleStateEnum.BleEvent_DisConnect) {
            new XPopup.Builder(BaseLongDistanceControlActivity.this)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(new CusXPopupCallback())
                    .asConfirm("", getString(R.string.ljydk),
                            "", getString(com.garnetec.base_app_library.R.string.qr),
                            () -> BaseLongDistanceControlActivity.this.finish(), null, true)
                    .show();
        }
    }

    /**
     * Called for room events that the switch below does not handle, and for event 14 whose content
     * is not "TOUCH_OPEN".
     */
    public abstract void onReceiveLongDistanceEvenBean(LongDistanceEventBean longDistanceEventBean);

    /**
     * Dispatches on the enum ordinal rather than the constant, so reordering the event enum
     * changes which branch runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean longDistanceEventBean) {
        //按事件的序号分发
        switch (longDistanceEventBean.getEvent().ordinal()) {
            case 13:
                // Content is a JSON object. Its "eventName" must be present, because a missing
                // name would fail at the first contentEquals call.
                if(longDistanceEventBean.getContent() != null){
                    Map<String, Object> map = GsonUtils.fromJson(longDistanceEventBean.getContent(), Map.class);
                    String status = (String) map.get("eventName");
                    // Posts the raw event name as a String on the bus, so other subscribers
                    // receive every signalling name before the branches below act on it.
                    EventBus.getDefault().post(status);
                    if(status.contentEquals("openRelaxMode")){
                        // Opening and closing relax mode send the same gif mode. The gif view is
                        // left to work out the new state from the data it receives.
                        AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_RECEIVE_ONLY_DATA);
                    }else if(status.contentEquals("closeRelaxMode")){
                        AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_RECEIVE_ONLY_DATA);
                    } else {
                        //视频消息
                        if (status.contentEquals("__invite")) {
                            //发起视频通话
                            if (!WebRTCManager.getInstance().isCurrVideoing()) {
                                //未在视频时才弹出邀请
                                new XPopup.Builder(BaseLongDistanceControlActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .isDestroyOnDismiss(true)
                                        .asCustom(new VideoInviteDialog(BaseLongDistanceControlActivity.this))
                                        .show();
                            }
                        } else if (status.contentEquals("__handle_up")) {
                            //视频挂断
                            WebRTCManager.getInstance().release();
                            // A hang-up from the other side frees the local session and window
                            // before telling the user.
                            VideoFloatingWindowManager.getInstance().removeFloatingWindow();
                            Toast.makeText(BaseLongDistanceControlActivity.this, getString(com.garnetec.base_app_library.R.string.dfygd), Toast.LENGTH_SHORT).show();
                        } else if (status.contentEquals("__reject")) {
                            //拒绝视频邀请
                            WebRTCManager.getInstance().release();
                            VideoFloatingWindowManager.getInstance().removeFloatingWindow();
                            // A rejected invite is cleaned up the same way as a hang-up, with a
                            // different toast.
                            Toast.makeText(BaseLongDistanceControlActivity.this, getString(com.garnetec.base_app_library.R.string.dfjjlsp), Toast.LENGTH_SHORT).show();
                        } else if (status.contentEquals("__accept")) {
                            //同意视频请求
                            WebRTCManager.getInstance().createOffer();
                        } else if (status.contentEquals("__offer")) {
                            //sdp
                            WebRTCManager.getInstance().receiveOfferSdp(new SessionDescription(SessionDescription.Type.OFFER, (String) map.get("sdp")));
                        } else if (status.contentEquals("__answer")) {
                            //answer
                            WebRTCManager.getInstance().receiveAnswerSdp(new SessionDescription(SessionDescription.Type.ANSWER, (String) map.get("sdp")));
                        } else if (status.contentEquals("__ice")) {
                            //ice
                            IceCandidate iceCandidate = new IceCandidate((String) map.get("sdpMid"), ((Double) map.get("sdpMLineIndex")).intValue(), (String) map.get("sdp"));
                            // Gson parses JSON numbers in an untyped Map as Double, so the line
                            // index is read as Double and then turned into an int.
                            WebRTCManager.getInstance().addRemoteIceCandidate(iceCandidate);
                        }
                    }
                }
                break;
            case 5:
                // Only refreshes the member count, from the enter bean the socket manager has
                // already updated.
                binding.remoteNum.setText("(" + socketManager.getEnterBean().getRoomUsers().size() + ")");
                break;
            case 6:
                //房主变化
                binding.remoteNum.setText("(" + socketManager.getEnterBean().getRoomUsers().size() + ")");
                // The view cleanup and tip below run only in type 1 rooms. Other room types just
                // get the member count refresh above.
                if (socketManager.getLongDistanceBean().getType() == 1) {
                    //一对一模式
                    TipsHubManager.ShowTipsHub(BaseLongDistanceControlActivity.this, TipHubMode.Hub_Info, getString(com.garnetec.base_app_library.R.string.yhytc));
                    // Walks backwards because removeView shifts the indices of later children.
                    // RemoteToolsView children are hidden but kept, and every other child is
                    // removed.
                    for (int i = binding.modeLayout.getChildCount() - 1; i >= 0; --i) {
                        if (binding.modeLayout.getChildAt(i) instanceof RemoteToolsView) {
                            binding.modeLayout.getChildAt(i).setVisibility(View.INVISIBLE);
                        } else {
                            binding.modeLayout.removeView(binding.modeLayout.getChildAt(i));
                        }
                    }
                    // Shows the tips view in place of the cleared mode controls.
                    binding.longDistanceTips.setVisibility(View.VISIBLE);
                }
                break;
            case 10:
                // Events 10, 12 and 16 all just close the screen. onDestroy then performs the
                // usual teardown.
                finish();
                break;
            case 12:
                finish();
                break;
            case 4:
                //被踢出
                showKickOutDialog();
                break;
            case 16:
                finish();
                break;
            case 14:
                // Content must be non-null here. "TOUCH_OPEN" first stops all machine output, then
                // opens a touch popup only if the static flag says none is showing, which avoids
                // stacking popups.
                if (longDistanceEventBean.getContent().contentEquals("TOUCH_OPEN")) {
                    bleManager.sendStopAllBytes();
                    if (!BaseLongDistanceTouchPopupView.isShowRemoteTouchDialog) {
                        // Type 1 rooms get the simple touch popup and other types get the multiple
                        // one. Both are kept after dismiss.
                        if (socketManager.getLongDistanceBean().getType() == 1) {
                            new XPopup.Builder(BaseLongDistanceControlActivity.this)
                                    .hasShadowBg(true)
                                    .isDestroyOnDismiss(false)
                                    .asCustom(new PopupLongDistanceSimpleTouchView(BaseLongDistanceControlActivity.this))
                                    .show();
                        } else {
                            new XPopup.Builder(BaseLongDistanceControlActivity.this)
                                    .hasShadowBg(true)
                                    .isDestroyOnDismiss(false)
                                    .asCustom(new PopupLongDistanceMultipleTouchView(BaseLongDistanceControlActivity.this))
                                    .show();
                        }
                    }
                } else {
                    // Any other content for event 14 is left to the subclass.
                    onReceiveLongDistanceEvenBean(longDistanceEventBean);
                }
                break;
            case 17:  //跟随的对方掉线
                // The screen finishes when the tip's callback fires, not at once.
                TipsHubManager.ShowTipsHub(this, TipHubMode.Hub_Info, getString(R.string.nybfzqcfj), this::finish);
                break;
            default:
                onReceiveLongDistanceEvenBean(longDistanceEventBean);
                break;
        }
    }

    /**
     * Runs before the view is created, so FLAG_SECURE is set before any content is drawn. It also
     * keeps the window off non-secure displays.
     */
    @Override
    public void onCreateBefore() {
        //防止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Shows a single confirm button, since the cancel text is null. Confirming stops machine
     * output before finishing, as the back-button path does.
     */
    private void showKickOutDialog() {
        new XPopup.Builder(BaseLongDistanceControlActivity.this)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new CusXPopupCallback())
                .asConfirm("", getString(com.garnetec.base_app_library.R.string.ycljdk),
                        null, getString(com.garnetec.base_app_library.R.string.qr), () -> {
                            bleManager.sendStopAllBytes();
                            finish();
                        }, null, true).show();
    }

    /**
     * 关闭连接视频等
     */
    private void closeCurrSocketConnect() {
        // Hangs up only while a call is active, then always closes the socket.
        WebRTCManager webRTCManager = WebRTCManager.getInstance();
        if (webRTCManager.isCurrVideoing()) {
            webRTCManager.handleUpWebrtc();
        }
        socketManager.close();
    }


    @Override
    protected void onDestroy() {
        // The listener field is final and set at construction, so this check always passes.
        // Unregistering before releasing the player stops a late background callback from
        // restarting it.
        if (statusChangedListener != null) {
            AppUtils.unregisterAppStatusChangedListener(statusChangedListener);
        }
        if (mMediaPlayer != null) {
            // Releasing the player and nulling the field keeps onBackground from touching a
            // released instance.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        //判断是否显示悬浮窗
        VideoFloatingWindowManager videoFloatingWindowManager = VideoFloatingWindowManager.getInstance();
        // With the floating window showing, the window is removed and any active call is hung up.
        // closeCurrSocketConnect then checks the call state again before closing the socket.
        if (videoFloatingWindowManager.isFloatingWindowShowing()) {
            videoFloatingWindowManager.removeFloatingWindow();
            WebRTCManager webRTCManager = WebRTCManager.getInstance();
            if (webRTCManager.isCurrVideoing()) {
                webRTCManager.handleUpWebrtc();
            }
        }
        //关闭连接等相关
        closeCurrSocketConnect();
        // The superclass teardown runs last, after the socket and video resources are closed.
        super.onDestroy();
    }

    /**
     * Built once on first use and reused by every later start, so repeated starts do not create
     * extra animators.
     */
    private ObjectAnimator hintAnimator;

    public void startFollowHintAnimator() {
        binding.followHintTxt.setVisibility(View.VISIBLE);
        // clearAnimation affects only view animations, not this ObjectAnimator. Calling start
        // again on a running animator restarts it from the beginning.
        binding.followHintTxt.clearAnimation();
        if (hintAnimator == null) {
            // Alpha goes 1 to 0 to 1 over 2000 ms. With REVERSE and INFINITE repeat, each pass
            // runs the same fade-out and fade-in shape, so the hint blinks every two seconds until
            // it is stopped.
            hintAnimator = ObjectAnimator.ofFloat(binding.followHintTxt, "alpha", 1F, 0F, 1F);
            hintAnimator.setDuration(2000);
            hintAnimator.setInterpolator(new LinearInterpolator());
            hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
            hintAnimator.setRepeatMode(ValueAnimator.REVERSE);
        }
        hintAnimator.start();
    }

    public void stopFollowHintAnimator() {
        // end() jumps the animator to its final value (alpha 1), but the text stays hidden because
        // it is made invisible first.
        binding.followHintTxt.setVisibility(View.INVISIBLE);
        if (hintAnimator != null) {
            hintAnimator.end();
        }
    }

}
