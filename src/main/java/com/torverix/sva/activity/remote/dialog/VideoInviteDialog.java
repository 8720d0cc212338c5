/*
 * Answers an incoming video call invitation inside the remote room. Reject sends an __reject event
 * to the room as JSON and closes the dialog. Accept first checks the camera and microphone
 * permissions. Only when both are granted does it initialize WebRTCManager, open VideoActivity,
 * send __accept and close. Back presses and outside taps are disabled, so one of the two buttons
 * must be chosen.
 */
package com.torverix.sva.activity.remote.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.activity.remote.video.VideoActivity;
import com.torverix.sva.activity.remote.video.WebRTCManager;
import com.torverix.sva.databinding.DialogVideoInviteBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoInviteDialog extends BaseDialog {

    private DialogVideoInviteBinding binding;

    public VideoInviteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View getBindRootView() {
        binding = DialogVideoInviteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.rejectTextView.setOnClickListener(v -> {
            RemoteManager remoteManager = RemoteManager.getInstance();
            Map<String,Object> data = new HashMap<>();
            // The JSON body holds only eventName, for example {"eventName":"__reject"}.
            data.put("eventName","__reject");
            JSONObject jsonObject = new JSONObject(data);
            remoteManager.sendJsonDataToRoom(jsonObject.toString());
            dismiss();
        });
        binding.acceptTextView.setOnClickListener(v -> {
            boolean hasCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            boolean hasAudioPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            if (hasCameraPermission && hasAudioPermission) {
                // WebRTCManager is initialized with the application instance before VideoActivity
                // is launched and before the room learns of the acceptance.
                WebRTCManager.getInstance().init(BaseApplication.getInstance());
                Intent intent = new Intent(context, VideoActivity.class);
                context.startActivity(intent);
                RemoteManager remoteManager = RemoteManager.getInstance();
                Map<String,Object> data = new HashMap<>();
                data.put("eventName","__accept");
                JSONObject jsonObject = new JSONObject(data);
                remoteManager.sendJsonDataToRoom(jsonObject.toString());
                dismiss();
            } else {
                // Permissions are not granted, request them from the user
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        104);
            }
        });
    }

}
