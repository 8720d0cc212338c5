/*
 * Runs the remote-control room screen. It checks the room id held by the RemoteManager singleton,
 * shows it, and builds the mode controls for the room's product. It then reacts to socket, WebRTC,
 * GIF and emoji events that EventBus delivers on the main thread. Socket data becomes either BLE
 * control bytes plus a RemoteData post, or a chat MsgBean added to the list shared with the
 * message dialog. JSON socket messages carry the WebRTC signalling that drives WebRTCManager,
 * whose remote renderer is moved back into remoteLayout on each resume. isLoadRecoverRoom connects
 * the reconnect started in onResume to the later Connected event that restores the room.
 */
package com.torverix.sva.activity.remote;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lxj.xpopup.XPopup;
import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.RemoteToolsView;
import com.torverix.sva.activity.auto.modes.base.BaseAutoModeLayout;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.connect.ble.bean.PlayBean;
import com.torverix.sva.activity.remote.bean.MsgBean;
import com.torverix.sva.activity.remote.dialog.RemoteFeedbackDialog;
import com.torverix.sva.activity.remote.dialog.RemoteMsgListDialog;
import com.torverix.sva.activity.remote.dialog.RemoteSharpDialog;
import com.torverix.sva.activity.remote.dialog.VideoInviteDialog;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.activity.remote.manager.SocketEventBus;
import com.torverix.sva.activity.remote.video.VideoActivity;
import com.torverix.sva.activity.remote.video.WebRTCManager;
import com.torverix.sva.activity.remote.video.WebRtcEventBus;
import com.torverix.sva.databinding.ActivityRemoteBinding;
import com.torverix.sva.tools.JsonUtil;
import com.torverix.sva.views.CusXPopupCallback;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

public class RemoteActivity extends BaseBackActivity {

    private ActivityRemoteBinding binding;
    /**
     * Set only when onResume reopens a dropped connection. The next Connected event uses it to
     * call recoverRoom once, then clears it.
     */
    private boolean isLoadRecoverRoom = false;
    private RemoteManager remoteManager;
    /**
     * Created on first need and then reused by both the launch path and the share button, so the
     * same dialog instance is shown each time.
     */
    private RemoteSharpDialog sharpRoomDialog;
    /**
     * Holds the remote video renderer while a call is running. When tapped it is emptied and
     * hidden before VideoActivity opens.
     */
    public FrameLayout remoteLayout;

    @Override
    public View getBindRootView() {
        binding = ActivityRemoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.ycms);
    }

    @Override
    public void onCreateBefore() {
        // FLAG_SECURE is added before the content is created, so the window is kept out of
        // screenshots and non-secure displays from the start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        remoteManager = RemoteManager.getInstance();
        // getProduct() is used as an enum ordinal, so it must lie within the range of ProductMode
        // constants or this lookup throws.
        PlayBean.ProductMode productMode = PlayBean.ProductMode.values()[remoteManager.getProduct()];

        RemoteToolsView remoteToolsView = new RemoteToolsView(this);
        binding.modeLayout.addView(remoteToolsView);

        BaseAutoModeLayout baseAutoModeLayout = new BaseAutoModeLayout(this, productMode);
        binding.modeLayout.addView(baseAutoModeLayout);


        // These three products hide the vibrate control; every other mode keeps the default.
        switch (productMode) {
            case S70B:
            case SUCK:
            case ALEX_NEO:
                remoteToolsView.setIsShowVibrate(false);
                break;
        }

        // A room id is accepted only with exactly nine characters. Anything else, including null,
        // ends the screen before any listener is registered.
        if (remoteManager.getRoomId() == null || remoteManager.getRoomId().length() != 9) {
            Toast.makeText(this, getString(R.string.fjyjs), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Groups the id in threes: insert(3) turns ABCDEFGHI into ABC DEFGHI, and index 7 of that
        // result gives ABC DEF GHI.
        StringBuilder roomSharpStr = new StringBuilder(remoteManager.getRoomId());
        roomSharpStr.insert(3, " ");
        roomSharpStr.insert(7, " ");
        binding.roomIdTxt.setText(getString(R.string.yqm) + ": " + roomSharpStr);

        // When the launching intent asks for the share dialog, the battery-optimisation request
        // waits until that dialog is dismissed, so the two never appear at once.
        boolean isShowSharpDialog = getIntent().getBooleanExtra("isShowSharpDialog", false);
        if (isShowSharpDialog) {
            if (sharpRoomDialog == null) {
                sharpRoomDialog = new RemoteSharpDialog(this, roomSharpStr.toString(), remoteManager.getRoomId());
            }
            sharpRoomDialog.setOnDismissListener(dialog -> addBatteryWhite());
            sharpRoomDialog.show();
        } else {
            addBatteryWhite();
        }

        // More than one member means the other side is already in the room, so the state text is
        // set without waiting for a join event.
        if (remoteManager.getRoomNum() > 1) {
            binding.stateTxt.setText(getString(R.string.dfjrfj));
        }

        remoteLayout = findViewById(R.id.remote_layout);
        // Tapping the small video view detaches the renderer here so VideoActivity can attach it
        // to its own layout.
        remoteLayout.setOnClickListener(v -> {
            remoteLayout.removeAllViews();
            remoteLayout.setVisibility(View.GONE);
            Intent intent = new Intent(this, VideoActivity.class);
            startActivity(intent);
        });

        // Background and foreground changes drive the looping MediaPlayer below; the listener is
        // unregistered in onDestroy.
        AppUtils.registerAppStatusChangedListener(statusChangedListener);
        binding.sendMsgBtn.setOnClickListener(clickListener);
        binding.shareImg.setOnClickListener(clickListener);
        binding.sendFeedBtn.setOnClickListener(clickListener);
        binding.roomIdTxt.setOnClickListener(clickListener);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens a dropped connection only when the room name and id are both still known. The
        // flag is set before openConnect so the resulting Connected event finds it.
        if (null != remoteManager && !remoteManager.isOpenConnect()) {
            if (remoteManager.getRoomName() != null && remoteManager.getRoomId() != null) {
                isLoadRecoverRoom = true;
                remoteManager.openConnect();
            }
        }

        // If a call is running but the renderer is not already here, for example after returning
        // from VideoActivity, it is moved back into remoteLayout.
        if (remoteLayout.getChildCount() == 0) {
            WebRTCManager webRTCManager = WebRTCManager.getInstance();
            boolean isCurrVideo = webRTCManager.isCurrVideoing();
            if (isCurrVideo && webRTCManager.getRemoteRenderer() != null) {
                SurfaceViewRenderer surfaceViewRenderer = webRTCManager.getRemoteRenderer();
                // A View can have only one parent and addView throws if it already has one, so the
                // renderer is detached first.
                ViewGroup parent = (ViewGroup) surfaceViewRenderer.getParent();
                if (parent != null) {
                    parent.removeView(surfaceViewRenderer);
                }

                remoteLayout.setVisibility(View.VISIBLE);
                remoteLayout.addView(surfaceViewRenderer);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(String eventName) {
        // Names also reach this method from the JSON handler below, which posts every eventName as
        // a String. Only names with the emoji prefix are acted on.
        if (eventName.startsWith("isEmoji:")) {
            showEmojiHud(eventName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(WebRtcEventBus event) {
        // Codes 100 and 102 each show their own toast and release the WebRTC session; other codes
        // are ignored.
        if (event.getEvent() == 100) {
            Toast.makeText(this, getString(R.string.spthdk), Toast.LENGTH_SHORT).show();
            WebRTCManager webRTCManager = WebRTCManager.getInstance();
            webRTCManager.release();
        } else if (event.getEvent() == 102) {
            Toast.makeText(this, getString(R.string.spthsb), Toast.LENGTH_SHORT).show();
            WebRTCManager webRTCManager = WebRTCManager.getInstance();
            webRTCManager.release();
        }
    }


    private RemoteMsgListDialog sendMsgDialog;
    /**
     * Chat history shared by reference with RemoteMsgListDialog. Incoming messages are added here,
     * and the dialog refreshes from it when reopened.
     */
    private final ArrayList<MsgBean> msgBeans = new ArrayList<>();

    private final View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.send_msg_btn:
                // The dialog is built once with msgBeans; later taps only refresh its adapter so
                // messages received in between appear.
                if (null == sendMsgDialog) {
                    sendMsgDialog = new RemoteMsgListDialog(RemoteActivity.this, msgBeans);
                } else {
                    sendMsgDialog.refreshListAdapter();
                }

                // Opening the list counts as reading it, so the unread badge is hidden.
                binding.badgeView.setVisibility(View.INVISIBLE);
                sendMsgDialog.show();
                break;

            case R.id.share_img:
                // Uses the same nine-character check and grouping as onCreateView; a dialog is
                // built only if none exists yet.
                if (remoteManager.getRoomId() != null && remoteManager.getRoomId().length() == 9) {
                    StringBuilder roomSharpStr = new StringBuilder(remoteManager.getRoomId());
                    roomSharpStr.insert(3, " ");
                    roomSharpStr.insert(7, " ");

                    if (null == sharpRoomDialog) {
                        sharpRoomDialog = new RemoteSharpDialog(RemoteActivity.this, roomSharpStr.toString(), remoteManager.getRoomId());
                    }
                    sharpRoomDialog.show();
                }
                break;

            case R.id.room_id_txt:
                if (remoteManager.getRoomId() != null && remoteManager.getRoomId().length() == 9) {
                    // Copies the raw id without the grouping spaces.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", remoteManager.getRoomId());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, getString(R.string.yfzdjqb), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.send_feed_btn:
                new RemoteFeedbackDialog(RemoteActivity.this).show();
                break;
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(ShowGifBean gifBean) {
        // Visible modes load the named GIF from the app's asset folder with no disk cache, and
        // hidden modes clear the image. Each of these adds the hint only in remote mode and only
        // when the bean says data was sent. GIF_MODE_ONLY_DATA adds the hint in remote mode
        // whatever isSendData says.
        switch (gifBean.getModeEnum()) {
            case GIF_MODE_SUCK:
                Glide.with(this)
                        .asGif()
                        .load("file:///android_asset/gif/" + gifBean.getGifStr())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.suckGif);
                if (BaseApplication.isRemoteMode && gifBean.isSendData()) {
                    binding.remoteHint.addHintTextStr(getString(R.string.wfslygdz));
                }
                break;
            case GIF_MODE_HIDDEN_SUCK:
                binding.suckGif.setImageDrawable(null);
                if (BaseApplication.isRemoteMode && gifBean.isSendData()) {
                    binding.remoteHint.addHintTextStr(getString(R.string.wfslygdz));
                }
                break;
            case GIF_MODE_VIBRATE:
                Glide.with(this)
                        .asGif()
                        .load("file:///android_asset/gif/" + gifBean.getGifStr())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.modeGif);
                if (BaseApplication.isRemoteMode && gifBean.isSendData()) {
                    binding.remoteHint.addHintTextStr(getString(R.string.wfslygdz));
                }
                break;
            case GIF_MODE_HIDDEN_VIBRATE:
                binding.modeGif.setImageDrawable(null);
                if (BaseApplication.isRemoteMode && gifBean.isSendData()) {
                    binding.remoteHint.addHintTextStr(getString(R.string.wfslygdz));
                }
                break;
            case GIF_MODE_ONLY_DATA:
                if (BaseApplication.isRemoteMode) {
                    binding.remoteHint.addHintTextStr(getString(R.string.wfslygdz));
                }
                break;
        }
    }

    /**
     * Created the first time the app goes to background and reused afterwards.
     */
    private MediaPlayer mMediaPlayer;
    private final Handler emojiHandler = new Handler(Looper.getMainLooper());
    /**
     * Dismisses the emoji HUD if it is still showing; it is scheduled 1200 ms after each HUD is
     * shown.
     */
    private final Runnable emojiRunnable = new Runnable() {
        @Override
        public void run() {
            if (emojiHud != null && emojiHud.isShowing()) {
                emojiHud.dismiss();
            }
        }
    };

    private KProgressHUD emojiHud;

    /**
     * Going to background starts looping playback of R.raw.empty on the music stream. Returning to
     * foreground pauses it, and the same player restarts on the next background.
     */
    private final Utils.OnAppStatusChangedListener statusChangedListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }

        @Override
        public void onBackground(Activity activity) {
            if (mMediaPlayer == null) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build();
                mMediaPlayer = MediaPlayer.create(RemoteActivity.this, R.raw.empty);
                mMediaPlayer.setAudioAttributes(audioAttributes);
                mMediaPlayer.setLooping(true);
                mMediaPlayer.start();
            } else {
                mMediaPlayer.start();
            }
        }
    };

    private void showEmojiHud(String eventName) {
        View hudView = LayoutInflater.from(this).inflate(R.layout.view_emoji_hud, null);
        TextView subTxt = hudView.findViewById(R.id.emoji_text);
        TextView contentTxt = hudView.findViewById(R.id.content_text);

        // The text after the prefix is expected as two dash-separated parts: isEmoji:A-B puts A in
        // content_text and B in emoji_text. Any other count leaves both texts unset, but the HUD
        // is still shown.
        String emojiStr = eventName.replace("isEmoji:", "");
        String[] textArr = emojiStr.split("-");
        if (textArr.length == 2) {
            subTxt.setText(textArr[1]);
            contentTxt.setText(textArr[0]);
        }
        // Cancelling the pending dismissal and closing any visible HUD first means each new emoji
        // gets its full 1200 ms and HUDs never stack.
        emojiHandler.removeCallbacks(emojiRunnable);
        if (emojiHud != null && emojiHud.isShowing()) {
            emojiHud.dismiss();
        }
        emojiHud = KProgressHUD.create(this)
                .setCustomView(hudView)
                .setCornerRadius(10)
                .setBackgroundColor(Color.argb(100, 0, 0, 0))
                .show();
        emojiHandler.postDelayed(emojiRunnable, 1200L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus event) {
        switch (event.getEvent()) {
            case SocketEvent_Connected:
                // Only a reconnect started in onResume triggers recoverRoom; the first connection
                // is left alone.
                if (isLoadRecoverRoom) {
                    remoteManager.recoverRoom(remoteManager.getRoomId(), remoteManager.getRoomName(), remoteManager.getProduct());
                    isLoadRecoverRoom = false;

                    if (remoteManager.getRoomNum() > 1) {
                        binding.stateTxt.setText(getString(R.string.dfjrfj));
                    }
                }
                break;

            case SocketEvent_DisConnect:
                // The close dialog appears only while the app is in foreground; a disconnect in
                // background shows nothing here.
                if (AppUtils.isAppForeground()) {
                    showCloseAlertDialog(getString(R.string.ycljdk));
                }
                break;

            case SocketEvent_RoomNumJoin:
                binding.stateTxt.setText(getString(R.string.dfjrfj));
                // Once someone joins, the share dialog is no longer needed and is closed.
                if (null != sharpRoomDialog && sharpRoomDialog.isShowing()) {
                    sharpRoomDialog.dismiss();
                }
                break;

            case SocketEvent_RoomNumLevel:
                binding.stateTxt.setText(getString(R.string.dflkfj));
                break;

            case SocketEvent_ReceiveError:
                // Only error codes 2 and 6 get a toast; other codes are dropped silently.
                if (event.getErrorCode() == 2) {
                    Toast.makeText(this, getString(R.string.cscw), Toast.LENGTH_SHORT).show();
                } else if (event.getErrorCode() == 6) {
                    Toast.makeText(this, getString(R.string.nmyczqx), Toast.LENGTH_SHORT).show();
                }
                break;

            case SocketEvent_ReceiveData:
                boolean isControl = event.getJsonObject().getBoolean("isControl");
                String dataStr = event.getJsonObject().getString("content");
                if (isControl) {
                    // Control content is dash-separated decimal numbers, one per byte. byteValue
                    // keeps the low 8 bits, so "1-2-300" gives bytes 1, 2, 44. A single part that
                    // fails to parse drops the whole message before anything is sent.
                    String[] strArr = dataStr.split("-");
                    byte[] data = new byte[strArr.length];
                    try {
                        for (int i = 0; i < data.length; i++) {
                            data[i] = Integer.valueOf(strArr[i].trim()).byteValue();
                        }
                    } catch (NumberFormatException e) {
                        break;
                    }

                    // BLE forwarding can be turned off by isIgnoreRemoteData, but the RemoteData
                    // post and hint below still happen for six-byte packets.
                    if (!BaseApplication.isIgnoreRemoteData) {
                        bleManager.sendDataToBle(data);
                    }

                    // Only six-byte commands are posted again as RemoteData and shown in the hint;
                    // other lengths go to BLE only.
                    if (data.length == 6) {
                        EventBus.getDefault().post(new RemoteData(data));
                        binding.remoteHint.addHintTextStr(getString(R.string.dfflygdz));
                    }

                } else {//是否是emoji事件
                    // Emoji payloads show the HUD and return without touching the badge or the
                    // chat history.
                    if (dataStr.startsWith("isEmoji:")) {
                        showEmojiHud(dataStr);
                        return;
                    }

                    // The badge marks unread messages only when the list dialog is not open.
                    if (null == sendMsgDialog || !sendMsgDialog.isShowing()) {
                        binding.badgeView.setVisibility(View.VISIBLE);
                    }

                    MsgBean msgBean = new MsgBean(MsgBean.MsgType.CHAT_RECEIVE, dataStr);
                    msgBeans.add(msgBean);
                    // Posting the MsgBean lets an open dialog pick it up; it is already stored in
                    // msgBeans for later.
                    EventBus.getDefault().post(msgBean);
                }
                break;

            case SocketEvent_ReceiveJSONData:
                dataStr = event.getJsonObject().getString("content");
                // The content is itself JSON. Its eventName picks the signalling step and is also
                // posted as a String, so the String subscriber can handle emoji names.
                Map<String, Object> data = JsonUtil.fromJson(dataStr, Map.class);
                String eventName = (String) data.get("eventName");
                EventBus.getDefault().post(eventName);
                if (eventName.contentEquals("__invite")){//收到视频邀请
                    // An invite that arrives during a running call is ignored.
                    if(!WebRTCManager.getInstance().isCurrVideoing()){
                        new VideoInviteDialog(this).show();
                    }
                }else if (eventName.contentEquals("__handle_up")){//对方已挂断
                    WebRTCManager webRTCManager = WebRTCManager.getInstance();
                    webRTCManager.release();
                    Toast.makeText(this, getString(R.string.dfygd), Toast.LENGTH_SHORT).show();
                } else if(eventName.contentEquals("__reject")){//对方拒绝视频邀请
                    WebRTCManager webRTCManager = WebRTCManager.getInstance();
                    webRTCManager.release();
                    Toast.makeText(this, getString(R.string.dfjjlsp), Toast.LENGTH_SHORT).show();
                }else if (eventName.contentEquals("__accept")){//发起方创建offer
                    WebRTCManager webRTCManager = WebRTCManager.getInstance();
                    // An accept means this side sent the invite, so this side produces the offer.
                    webRTCManager.createOffer();
                }else if (eventName.contentEquals("__offer")){//收到offer
                    String sdp = (String) data.get("sdp");

                    WebRTCManager webRTCManager = WebRTCManager.getInstance();
                    SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.OFFER, sdp);
                    webRTCManager.receiveOfferSdp(sessionDescription);
                }else if (eventName.contentEquals("__answer")){//收到answer
                    String sdp = (String) data.get("sdp");
                    WebRTCManager webRTCManager = WebRTCManager.getInstance();
                    SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
                    webRTCManager.receiveAnswerSdp(sessionDescription);
                }else if (eventName.contentEquals("__ice")){ //收到ice
                    WebRTCManager webRTCManager = WebRTCManager.getInstance();
                    String sdpMid = (String) data.get("sdpMid");
                    // The parsed map must hold sdpMLineIndex as a Double or this cast throws;
                    // intValue then turns a value such as 1.0 into 1.
                    int sdpMLineIndex = ((Double) data.get("sdpMLineIndex")).intValue();
                    String sdp = (String) data.get("sdp");
                    webRTCManager.addRemoteIceCandidate(new IceCandidate(sdpMid, sdpMLineIndex, sdp));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registration made in onCreateView.
        if (null != statusChangedListener) {
            AppUtils.unregisterAppStatusChangedListener(statusChangedListener);
        }
    }

    @Override
    public boolean customBackClick() {
        // With an open connection, back asks for confirmation. Confirming hangs up any running
        // call first, then closes the socket and finishes. Without a connection the screen
        // finishes at once. Returns false in both cases.
        if (remoteManager != null && remoteManager.isOpenConnect()) {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(new CusXPopupCallback())
                    .asConfirm(getString(R.string.lkfj),
                            getString(R.string.sftcfj),
                            getString(R.string.qx),
                            getString(R.string.qr),
                            () -> {
                                WebRTCManager webRTCManager = WebRTCManager.getInstance();
                                if (webRTCManager.isCurrVideoing()){
                                    webRTCManager.handleUpWebrtc();
                                }

                                remoteManager.closeConnect();
                                finish();
                            }, null, false)
                    .show();
        } else {
            finish();
        }
        return false;
    }


    private void showCloseAlertDialog(String str) {
        // The final true hides the cancel button, so the only choice closes the connection and
        // finishes.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new CusXPopupCallback())
                .asConfirm(getString(R.string.ts), str, null, getString(R.string.qr),
                        () -> {
                            remoteManager.closeConnect();
                            finish();
                        }, null, true)
                .show();
    }

    private void addBatteryWhite() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Asks for an exemption only when the app is not already exempt from battery optimisation.
        // resolveActivity skips the request on devices with no settings screen for it, which
        // avoids ActivityNotFoundException.
        boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        if (!hasIgnored) {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }
}
