/*
 * Shows an incoming video call invitation with accept and reject buttons. Reject sends a JSON
 * message with eventName __reject to the room and closes. Accept first needs camera and microphone
 * permission; it then initializes WebRTCManager, opens VideoActivity, sends __accept and closes.
 * Both messages go through LongDistanceSocketManager in long-distance mode and through
 * RemoteManager otherwise. While the dialog is shown, a String __handle_up posted on EventBus
 * closes it.
 */
package com.garnetec.base_library.remote.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.PermissionHintPopup;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_library.databinding.DialogVideoInviteBinding;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.video.VideoActivity;
import com.garnetec.base_library.remote.video.WebRTCManager;
import com.garnetec.base_library.remote.views.RemoteToolsView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VideoInviteDialog extends CenterPopupView {

    private DialogVideoInviteBinding binding;

    public VideoInviteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        binding= DialogVideoInviteBinding.inflate(LayoutInflater.from(getContext()),centerPopupContainer,false);
        LayoutParams layoutParams= (LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity= Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(),layoutParams);
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(String event){
        // Only an exact __handle_up string closes the dialog; other String events are ignored.
        if (event.contentEquals("__handle_up")) {
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.rejectTextView.setOnClickListener(v -> {
            sendRejectVideo();
            dismiss();
        });
        binding.acceptTextView.setOnClickListener(v -> {
            // If either permission is missing, both are requested and the tap ends without
            // accepting; the user must tap accept again once the permissions are granted.
            if (ContextCompat.checkSelfPermission(getContext(),Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getContext(),Manifest.permission.RECORD_AUDIO)!=PackageManager.PERMISSION_GRANTED){
                // The context is cast to Activity here and to AppCompatActivity for the hint
                // popup, so the dialog must be built from an activity context.
                // RemoteToolsView.Video_Permission_Code tags the request result.
                ActivityCompat.requestPermissions((Activity) getContext(),new String[]{Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO}, RemoteToolsView.Video_Permission_Code);
                // The explanatory popup is shown only when SystemTools.isZh() returns true.
                if (SystemTools.isZh()) {
                    PermissionHintPopup.ShowPermissionHintPopup((AppCompatActivity)getContext(),"摄像头、麦克风权限说明","视频通话需要使用摄像头和麦克风功能以显示视频和通话，需要获取摄像头、麦克风权限使功能正常运行");
                }
                return;
            }
            // WebRTCManager is initialized with the application before VideoActivity starts, and
            // __accept is sent only after the activity is launched.
            WebRTCManager.getInstance().init(SystemStaticValue.baseApplication);
            Intent intent=new Intent(getContext(), VideoActivity.class);
            getContext().startActivity(intent);
            sendAcceptVideo();
            dismiss();

        });
    }

    /**
     * Builds a JSON object with eventName set to __reject and routes it by isLoginRemoteMode.
     * sendAcceptVideo does the same with __accept.
     */
    public void sendRejectVideo(){
        Map<String, Object> pushParams = new HashMap<>();
        pushParams.put("eventName", "__reject");
        JSONObject object= new JSONObject(pushParams);
        if (SystemStaticValue.isLoginRemoteMode){
            LongDistanceSocketManager.getInstance().sendJsonDataToRoom(object.toString());
        }else {
            RemoteManager.getInstance().sendJsonDataToRoom(object.toString());
        }
    }
    public void sendAcceptVideo(){
        Map<String, Object> pushParams = new HashMap<>();
        pushParams.put("eventName", "__accept");
        JSONObject object= new JSONObject(pushParams);
        if (SystemStaticValue.isLoginRemoteMode){
            LongDistanceSocketManager.getInstance().sendJsonDataToRoom(object.toString());
        }else {
            RemoteManager.getInstance().sendJsonDataToRoom(object.toString());
        }
    }
}
