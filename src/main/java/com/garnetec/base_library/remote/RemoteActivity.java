/*
 * Runs the screen for a remote-control room: it shows the room code and member count, passes BLE
 * connection changes on to the room, and reacts to socket and WebRTC events posted on EventBus.
 * Control payloads from the socket are parsed into bytes, queued to the inherited bleManager and
 * re-posted as RemoteData. Chat text goes into the shared msgBeans list, and JSON commands drive
 * the video call through WebRTCManager. Room state lives in the RemoteManager singleton, and
 * isLoadRecoverRoom links a reconnect started in onResume to the Connected event that follows it.
 */
package com.garnetec.base_library.remote;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.PermissionHintPopup;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.view_tools.AutoV2ModeViewTools;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifView;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.RemoteActivityBinding;
import com.garnetec.base_library.remote.bean.MsgBean;
import com.garnetec.base_library.remote.dialog.RemoteFeedbackDialog;
import com.garnetec.base_library.remote.dialog.RemoteMsgListDialog;
import com.garnetec.base_library.remote.dialog.RemoteSharpDialog;
import com.garnetec.base_library.remote.dialog.VideoInviteDialog;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;
import com.garnetec.base_library.remote.popview.CustomBubbleAttachPopup;
import com.garnetec.base_library.remote.popview.FeedbackEmojiPopup;
import com.garnetec.base_library.remote.video.VideoFloatingWindowManager;
import com.garnetec.base_library.remote.video.WebRTCManager;
import com.garnetec.base_library.remote.video.WebRtcEventBus;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.base_library.views.NavigationToolBar;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class RemoteActivity extends BaseBackActivity
{

    /**
     * Command name that, when it arrives as a JSON command, stops BLE output and posts a
     * SendStopAll socket event.
     */
    public static final String EVENT_REMOTE_STOP_ALL = "EVENT_REMOTE_STOP_ALL";
    /**
     * Assigned in getBindRootView and also exposed through getBinding; it is null until that
     * method has run.
     */
    public RemoteActivityBinding binding;
    public RemoteActivityBinding getBinding()
    {
        return binding;
    }


    /**
     * Runs on the main thread. A connect sends the device name of bleManager.currConnectBean to
     * the room, skipped when that bean is null; a disconnect notifies the room; other BLE states
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean eventBus)
    {
        switch (eventBus.getMsgBus())
        {
            case BleEvent_Connected:
            {
                if (bleManager.currConnectBean != null)
                {
                    RemoteManager.getInstance().sendConnectNameToRoom(bleManager.currConnectBean.getDeviceName());
                }
            }
            break;
            case BleEvent_DisConnect:
            {
                RemoteManager.getInstance().sendDisconnectNameToRoom();
            }
            break;
        }
    }

    /**
     * The same singleton is used throughout: room ID, room name, product index and member count
     * are all read from it.
     */
    public RemoteManager remoteManager = RemoteManager.getInstance();

    /**
     * Set by onResume just before reconnecting and cleared by the Connected handler, so the room
     * is recovered once per reconnect and not on other Connected events.
     */
    private boolean isLoadRecoverRoom = false;

    /**
     * Chat history handed to RemoteMsgListDialog; received messages are appended here before being
     * posted, so the list also holds messages that arrive while the dialog is closed.
     */
    public final ArrayList<MsgBean> msgBeans = new ArrayList<>();

    // Plays a silent loop while in the background so the app keeps running
    private final Utils.OnAppStatusChangedListener statusChangedListener = new Utils.OnAppStatusChangedListener()
    {

        @Override
        public void onForeground(Activity activity)
        {
            // Pausing instead of releasing lets the same player resume on the next move to the
            // background.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying())
            {
                mMediaPlayer.pause();
            }
        }

        @Override
        public void onBackground(Activity activity)
        {
            // The player is created lazily on the first move to the background and reused after
            // that; onDestroy is the only place that releases it.
            if (mMediaPlayer == null)
            {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setLegacyStreamType(3)
                        .build();
                mMediaPlayer = MediaPlayer.create(RemoteActivity.this, R.raw.empty);
                mMediaPlayer.setAudioAttributes(audioAttributes);
                // Looping keeps it playing for as long as the app stays in the background.
                mMediaPlayer.setLooping(true);
                mMediaPlayer.start();
            } else
            {
                mMediaPlayer.start();
            }
        }
    };

    @Override
    protected void onDestroy()
    {
        // Unregisters even when onCreateView finished early and never registered the listener.
        Utils.OnAppStatusChangedListener statusChangedListener = this.statusChangedListener;
        if (statusChangedListener != null)
        {
            AppUtils.unregisterAppStatusChangedListener(statusChangedListener);
        }
        // Releasing frees the native player, and nulling the field keeps the onForeground check
        // from calling into a released instance.
        if (mMediaPlayer != null)
        {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // A video call may still be running in the floating window; the window is removed, and the
        // call is hung up only if one is active, before super.onDestroy runs.
        VideoFloatingWindowManager floatingWindowManager = VideoFloatingWindowManager.getInstance();
        if (floatingWindowManager.isFloatingWindowShowing())
        {
            floatingWindowManager.removeFloatingWindow();
            WebRTCManager  webRTCManager = WebRTCManager.getInstance();
            if (webRTCManager.isCurrVideoing())
            {
                webRTCManager.handleUpWebrtc();
            }

        }

        super.onDestroy();
    }

    /**
     * Background player controlled by statusChangedListener; null until the app first goes to the
     * background and again after onDestroy.
     */
    private MediaPlayer mMediaPlayer;


    @Override
    public View getBindRootView()
    {
        // binding is created here, so this must run before onCreateView and before any handler
        // that reads binding.
        binding = RemoteActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public String getViewTitleStr()
    {
        return getString(com.garnetec.base_app_library.R.string.ycms);
    }

    /**
     * FLAG_SECURE keeps this window's content out of screenshots and screen recordings and shows
     * it blank on non-secure displays.
     */
    @Override
    public void onCreateBefore()
    {
        // 将窗口标志设置为 FLAG_SECURE
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void addTopModeView()
    {
        // Inserting at index 0 places the gif view first in gifLayout, ahead of any child already
        // there.
        AutoGifView autoGifView = new AutoGifView(this);
        binding.gifLayout.addView(autoGifView,0);
    }

    /**
     * Receives the room ID already spaced for display; the raw ID from remoteManager is passed to
     * the dialog separately.
     */
    public void showSharpDialog(StringBuilder stringBuilder)
    {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new RemoteSharpDialog(this, stringBuilder.toString(), remoteManager.getRoomId()))
                .show();
    }

    public void showRoomNumber()
    {
        // Shows the member count in parentheses; for example, a count of 2 displays as "(2)".
        binding.remoteNum.setText("(" + remoteManager.getRoomNum() + ")");
    }

    @Override
    public void onCreateView(Bundle onSaveInstanceState)
    {
        addTopModeView();

        // The product index selects an entry from one of two product-type enums, chosen by the
        // mode flags; an index outside 0..length-1 adds no mode view and leaves the vibrate
        // control as it is.
        int product = remoteManager.getProduct();
        if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode)
        {
            if (product >= 0 && product < BeYourLoverProductType.values().length)
            {
                BeYourLoverProductType productType = BeYourLoverProductType.values()[remoteManager.getProduct()];
                AutoV2ModeViewTools.addModeViewToRootLayout(this, productType, false, binding.modeLayout);
                // For these three product types the vibrate control in the remote tools view is
                // hidden; all other types keep the default.
                switch (productType)
                {
                    case SUCK:
                    case ALEX_NEO:
                    case S70B:
                    {
                        binding.remoteToolsView.remoteToolsView.setShowVibrate(false);
                    }
                    break;
                }
            }
        }
        else
        {
            // Same lookup against the other product-type enum, where the same three types hide the
            // vibrate control.
            if (product >= 0 && product < SVAKOMProductType.values().length)
            {
                SVAKOMProductType productType = SVAKOMProductType.values()[remoteManager.getProduct()];
                AutoV2ModeViewTools.addModeViewToRootLayout(this, productType, false, binding.modeLayout);
                switch (productType)
                {
                    case S70B:
                    case SUCK:
                    case ALEX_NEO:
                    {
                        binding.remoteToolsView.remoteToolsView.setShowVibrate(false);
                    }
                    break;
                }
            }
        }

        // Everything below needs a 9-character room ID; otherwise a toast is shown and the
        // activity finishes without registering the status listener or any click handlers.
        if (remoteManager.getRoomId() != null && remoteManager.getRoomId().length() == 9)
        {
            // Groups the ID in threes: "123456789" becomes "123 456789" after the first insert,
            // and inserting at 7, which is shifted by the first space, gives "123 456 789".
            StringBuilder roomIdStr = new StringBuilder(remoteManager.getRoomId());
            roomIdStr.insert(3, " ");
            roomIdStr.insert(7, " ");

            binding.roomIdTxt.setText(getString(com.garnetec.base_app_library.R.string.yqm) + ": " + roomIdStr);
            showRoomNumber();

            // The launching intent decides whether the share dialog opens right away; it defaults
            // to false.
            if (getIntent().getBooleanExtra("isShowSharpDialog", false))
            {
                showSharpDialog(roomIdStr);
            }

            // A count above 1 switches the state text right away instead of waiting for a
            // RoomNumJoin event.
            if (remoteManager.getRoomNum() > 1)
            {
                binding.stateTxt.setText(getString(com.garnetec.base_app_library.R.string.dfjrfj));
            }

            // Registered only on this path; this is what starts the background player whenever the
            // app leaves the foreground.
            AppUtils.registerAppStatusChangedListener(statusChangedListener);

            binding.sendMsgBtn.setOnClickListener(clickListener);
            binding.shareImg.setOnClickListener(clickListener);
            binding.sendFeedBtn.setOnClickListener(clickListener);
            binding.roomIdTxt.setOnClickListener(clickListener);

            // The member-count label is made visible under only one mode flag, but its click popup
            // is attached in all cases.
            if (SystemStaticValue.isBeYourLoverMode)
            {
                binding.remoteNum.setVisibility(View.VISIBLE);
            }

            binding.remoteNum.setOnClickListener(v -> new XPopup.Builder(RemoteActivity.this)
                    .isTouchThrough(false)
                    .isDestroyOnDismiss(true)
                    .atView(binding.remoteNum)
                    .isCenterHorizontal(false)
                    .hasShadowBg(false)
                    .hasNavigationBar(false)
                    .asCustom(new CustomBubbleAttachPopup(this))
                    .show());

            NavigationToolBar toolBar = findViewById(R.id.toolbar);
            // Back is intercepted: with an open socket the user must confirm leaving; otherwise
            // BLE output is stopped and the activity finishes directly.
            toolBar.setOnBackBtnClickListener(() ->
            {
                if (remoteManager != null && remoteManager.isOpenConnect())
                {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm("", getString(com.garnetec.base_app_library.R.string.sftcfj), getString(com.garnetec.base_app_library.R.string.qx), getString(com.garnetec.base_app_library.R.string.qr), () ->
                            {
                                // On confirm, the steps run in order: stop the device, hang up any
                                // active call, remove the floating window, then leave the room or
                                // close the socket, and finally finish.
                                bleManager.sendStopAllBytes();
                                WebRTCManager webRTCManager = WebRTCManager.getInstance();
                                if (webRTCManager.isCurrVideoing())
                                {
                                    webRTCManager.handleUpWebrtc();
                                }
                                VideoFloatingWindowManager.getInstance().removeFloatingWindow();
                                // Under either mode flag the room is left through levelRoom;
                                // otherwise the whole socket connection is closed.
                                if(SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode)
                                {
                                    remoteManager.levelRoom();
                                }
                                else
                                {
                                    remoteManager.closeConnect();
                                }
                                finish();
                            }, null, false)
                            .show();
                }
                else
                {
                    bleManager.sendStopAllBytes();
                    finish();
                }
            });
        }
        else
        {
            ToastUtils.showShort(getString(com.garnetec.base_app_library.R.string.fjyjs));
            finish();
        }
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // When the socket is closed but a room name and ID are still stored, this reconnects; the
        // flag is set before openConnect so the Connected handler knows to recover the room.
        if (remoteManager != null && !remoteManager.isOpenConnect() && remoteManager.getRoomName() != null && remoteManager.getRoomId() != null)
        {
            isLoadRecoverRoom = true;
            remoteManager.openConnect();
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(WebRtcEventBus webRtcEventBus)
    {
        // WebRTC event codes 100 and 102 each show their own toast, then release the call and
        // remove the floating window; all other codes are ignored.
        if (webRtcEventBus.getEvent() == 100)
        {
            Toast.makeText(this, getString(com.garnetec.base_app_library.R.string.spthdk), Toast.LENGTH_SHORT).show();
            WebRTCManager.getInstance().release();
            VideoFloatingWindowManager.getInstance().removeFloatingWindow();
        }
        else if (webRtcEventBus.getEvent() == 102)
        {
            Toast.makeText(this, getString(com.garnetec.base_app_library.R.string.spthsb), Toast.LENGTH_SHORT).show();
            WebRTCManager.getInstance().release();
            VideoFloatingWindowManager.getInstance().removeFloatingWindow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus socketEventBus) throws JSONException
    {
        switch (socketEventBus.getEvent())
        {
            case SocketEvent_Connected:
            {
                // Only a reconnect started from onResume triggers recoverRoom, using the stored
                // ID, name and product; the flag is then cleared so later Connected events do
                // nothing here.
                if (isLoadRecoverRoom)
                {
                    remoteManager.recoverRoom(remoteManager.getRoomId(), remoteManager.getRoomName(), remoteManager.getProduct());
                    isLoadRecoverRoom = false;
                    if (remoteManager.getRoomNum() > 1)
                    {
                        binding.stateTxt.setText(getString(com.garnetec.base_app_library.R.string.dfjrfj));
                    }
                }
            }
            break;

            case SocketEvent_DisConnect:
            {
                // The close dialog appears only while the app is in the foreground; a disconnect
                // in the background shows nothing here.
                if (AppUtils.isAppForeground())
                {
                    showCloseAlertDialog(getString(com.garnetec.base_app_library.R.string.ycljdk));
                }
            }
            break;
            // A join updates the state text and redraws the member count; a leave does the same
            // and also shows an info hub.
            case SocketEvent_RoomNumJoin:
            {
                binding.stateTxt.setText(getString(com.garnetec.base_app_library.R.string.dfjrfj));
                showRoomNumber();
            }
            break;
            case SocketEvent_RoomNumLevel:
            {
                binding.stateTxt.setText(getString(com.garnetec.base_app_library.R.string.dflkfj));
                TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(com.garnetec.base_app_library.R.string.yhytc));
                showRoomNumber();
            }
            break;
            case SocketEvent_ConnectError:
            {
                // A connection error only hides the loading hub; no retry is made here.
                LoadingHubManager.HiddenLoadingHub();
            }
            break;

            case SocketEvent_ReceiveData:
            {
                // getBoolean and getString throw JSONException when a field is missing; this
                // method declares that exception instead of catching it.
                boolean isControlMode = socketEventBus.getJsonObject().getBoolean("isControl");
                String msgStr = socketEventBus.getJsonObject().getString("content");
                if (isControlMode)
                {
                    // Control content is dash-separated decimals: "85-2-300" gives 85, 2 and 44,
                    // because the cast keeps only the low 8 bits (300 - 256 = 44); likewise 255
                    // becomes -1.
                    String[] bytesStr = msgStr.split("-");
                    byte[] bytes = new byte[bytesStr.length];
                    for (int i = 0; i < bytesStr.length; i++)
                    {
                        // A part that is not a number makes Integer.valueOf throw
                        // NumberFormatException, and nothing here catches it.
                        int currByteInt = Integer.valueOf(bytesStr[i]);
                        byte currByte = (byte) currByteInt;
                        bytes[i] = currByte;
                    }

                    // With isIgnoreRemoteData set, the bytes are not queued to the device, but the
                    // checks below still post them.
                    if (!SystemStaticValue.isIgnoreRemoteData)
                    {
                        bleManager.addSendDataArrayList(bytes);
                    }

                    // && binds tighter than ||, so 6 bytes always pass, while 7 bytes pass only
                    // when the last byte is not 0xAA. Masking with 0xff compares the byte as
                    // unsigned, since 0xAA stored in a byte is -86.
                    if (bytes.length == 6 || bytes.length == 7 && (((bytes[6]) & 0xff) != 0xAA))
                    {
                        EventBus.getDefault().post(new RemoteData(bytes));
                        AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_RECEIVE_ONLY_DATA);
                    }
                    else if (bytes.length == 9 && (((bytes[0]) & 0xff) == 0x55) && (((bytes[1]) & 0xff) == 0x2))
                    {
                        // A 9-byte packet is posted only when it starts with 0x55, 0x02, and it
                        // triggers no gif; other lengths are queued to the device but never
                        // posted.
                        EventBus.getDefault().post(new RemoteData(bytes));
                    }
                }
                else
                {
                    // Emoji messages keep their "isEmoji:" prefix, the whole string goes to the
                    // popup, and they are not stored in msgBeans.
                    if (msgStr.startsWith("isEmoji:"))
                    {
                        new XPopup.Builder(this)
                                .hasShadowBg(false)
                                .isDestroyOnDismiss(false)
                                .hasNavigationBar(false)
                                .asCustom(new FeedbackEmojiPopup(this, msgStr))
                                .show();
                    }
                    else
                    {
                        // The unread badge is shown only while the message list dialog is closed;
                        // clicking the send message button hides it again.
                        if (!RemoteMsgListDialog.RemoteMsgListDialogIsShow)
                        {
                            binding.badgeView.setVisibility(View.VISIBLE);
                        }
                        MsgBean msgBean = new MsgBean(MsgBean.MsgType.CHAT_RECEIVE, msgStr);
                        msgBeans.add(msgBean);
                        EventBus.getDefault().post(msgBean);
                    }
                }
            }
            break;
            case SocketEvent_ReceiveJSONData:
            {
                // Gson parses the content into a generic Map, so JSON numbers come back as Double;
                // this is why sdpMLineIndex is cast to Double below.
                Map<String, Object> commandMsg = GsonUtils.fromJson(socketEventBus.getJsonObject().getString("content"), Map.class);
                String commandName = (String) commandMsg.get("eventName");

                // Every command name is first posted as a plain String event, so String
                // subscribers receive it before the branches below run.
                EventBus.getDefault().post(commandName);
                // Both relax-mode commands only trigger the receive gif here; any other handling
                // of them rests with the String subscribers.
                if (commandName.contentEquals("openRelaxMode"))
                {
                    AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_RECEIVE_ONLY_DATA);
                }
                else if (commandName.contentEquals("closeRelaxMode"))
                {
                    AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_RECEIVE_ONLY_DATA);
                }
                else if (commandName.contentEquals("__invite"))
                {
                    // An invite is ignored while a call is in progress. Back press and outside
                    // touches cannot dismiss this dialog, so the user has to answer it.
                    if (!WebRTCManager.getInstance().isCurrVideoing())
                    {
                        new XPopup.Builder(this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .isDestroyOnDismiss(true)
                                .hasNavigationBar(false)
                                .asCustom(new VideoInviteDialog(this))
                                .show();
                    }
                }
                else if (commandName.contentEquals("__handle_up"))
                {
                    WebRTCManager.getInstance().release();
                    VideoFloatingWindowManager.getInstance().removeFloatingWindow();
                    Toast.makeText(this, getString(com.garnetec.base_app_library.R.string.dfygd), Toast.LENGTH_SHORT).show();
                }
                else if (commandName.contentEquals("__reject"))
                {
                    WebRTCManager.getInstance().release();
                    VideoFloatingWindowManager.getInstance().removeFloatingWindow();
                    Toast.makeText(this, getString(com.garnetec.base_app_library.R.string.dfjjlsp), Toast.LENGTH_SHORT).show();
                }
                else if (commandName.contentEquals("__accept"))
                {
                    // On acceptance this side creates the offer; offers, answers and ICE
                    // candidates from the peer arrive in the branches below.
                    WebRTCManager.getInstance().createOffer();
                }
                else if (commandName.contentEquals("__offer"))
                {
                    // The SDP text is wrapped as an OFFER and handed to WebRTCManager; the
                    // __answer branch does the same with type ANSWER.
                    String sdp = (String) commandMsg.get("sdp");
                    SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.OFFER, sdp);
                    WebRTCManager.getInstance().receiveOfferSdp(sessionDescription);
                }
                else if (commandName.contentEquals("__answer"))
                {
                    String sdp = (String) commandMsg.get("sdp");
                    SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
                    WebRTCManager.getInstance().receiveAnswerSdp(sessionDescription);
                }
                else if (commandName.contentEquals("__ice"))
                {
                    WebRTCManager webRTCManager = WebRTCManager.getInstance();
                    String sdpMid = (String) commandMsg.get("sdpMid");
                    // sdpMid, the line index and the candidate text are read by name to rebuild
                    // the remote IceCandidate; the index arrives as a Double and is truncated to
                    // int.
                    int sdpMLineIndex = ((Double) commandMsg.get("sdpMLineIndex")).intValue();
                    String sdp = (String) commandMsg.get("sdp");
                    IceCandidate iceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, sdp);
                    webRTCManager.addRemoteIceCandidate(iceCandidate);
                }
                else if (commandName.contentEquals(EVENT_REMOTE_STOP_ALL))
                {
                    // The device is stopped only if BLE is connected, but the SendStopAll socket
                    // event is posted either way.
                    if (bleManager.isBleConnected())
                    {
                        bleManager.sendStopAllBytes();
                    }
                    SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_SendStopAll);
                }
            }
            break;
            case SocketEvent_ReceiveError:
            {

                // Only error codes 2 and 6 produce a toast; every other code is ignored.
                if (socketEventBus.getErrorCode() == 2)
                {
                    Toast.makeText(this, getString(com.garnetec.base_app_library.R.string.cscw), Toast.LENGTH_SHORT).show();
                }
                else if (socketEventBus.getErrorCode() == 6)
                {
                    Toast.makeText(this, getString(com.garnetec.base_app_library.R.string.nmyczqx), Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    /**
     * Unlike the back-button dialog, confirming here always closes the socket connection, whatever
     * the mode flags, after stopping BLE output; the cancel text is null.
     */
    private void showCloseAlertDialog(String content)
    {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new CusXPopupCallback())
                .asConfirm("", content, null, getString(com.garnetec.base_app_library.R.string.qr), () ->
                {
                    bleManager.sendStopAllBytes();
                    remoteManager.closeConnect();
                    finish();
                }, null, true)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass handling always runs first; the permission hint popup is dismissed only
        // when SystemTools.isZh() returns true.
        if (SystemTools.isZh())
        {
            PermissionHintPopup.DismissPermissionHintPopup();
        }
    }


    private final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // Dispatch is by view ID, so this one listener serves the four views it is attached to
            // in onCreateView.
            int id = v.getId();
            if (id == R.id.send_msg_btn) {
                showSendMessageDialog();
                // Opening the message list clears the unread badge that incoming chat messages
                // set.
                binding.badgeView.setVisibility(View.INVISIBLE);
            } else if (id == R.id.share_img) {
                // Share and copy both check again for a 9-character ID and do nothing otherwise;
                // share passes the spaced form such as "123 456 789", while copy puts the raw ID
                // on the clipboard.
                if (remoteManager.getRoomId() == null || remoteManager.getRoomId().length() != 9) {
                    return;
                }
                StringBuilder roomIdStr = new StringBuilder(remoteManager.getRoomId());
                roomIdStr.insert(3, " ");
                roomIdStr.insert(7, " ");
                showSharpDialog(roomIdStr);
            } else if (id == R.id.room_id_txt) {
                if (remoteManager.getRoomId() == null || remoteManager.getRoomId().length() != 9) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", remoteManager.getRoomId());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(RemoteActivity.this, getString(com.garnetec.base_app_library.R.string.yfzdjqb), Toast.LENGTH_SHORT).show();
            } else if (id == R.id.send_feed_btn) {
                showFeedbackDialog();
            }
        }
    };

    public void showSendMessageDialog()
    {
        // The dialog is given the msgBeans list that the receive handler appends to.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new RemoteMsgListDialog(this, msgBeans))
                .show();
    }

    public void showFeedbackDialog()
    {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new RemoteFeedbackDialog(this))
                .show();
    }


}
