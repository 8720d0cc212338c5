/*
 * Builds a tool strip for remote sessions: it inflates four icon buttons and routes all their
 * clicks through one onClick handler. The touch and list icons open their dialogs directly, and
 * the music icon first checks the audio-read permission that matches the SDK level. The video icon
 * checks the room count held by RemoteManager and the camera and microphone permissions. It then
 * either reopens a running WebRTC session or sends an invite to the room and starts VideoActivity.
 * Permission requests use codes 103 and 104, and their results go to the hosting Activity, so the
 * view's context must be an Activity for those casts to succeed.
 */
package com.torverix.sva.activity.auto.modes;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.remote.RemoteActivity;
import com.torverix.sva.activity.remote.dialog.RemoteCustomDialog;
import com.torverix.sva.activity.remote.dialog.RemoteMusicDialog;
import com.torverix.sva.activity.remote.dialog.RemoteTouchDialog;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.activity.remote.video.VideoActivity;
import com.torverix.sva.activity.remote.video.WebRTCManager;
import com.torverix.sva.databinding.ViewRemoteToolsBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class RemoteToolsView extends LinearLayout implements View.OnClickListener {

    private final ViewRemoteToolsBinding binding;

    public RemoteToolsView(Context context) {
        super(context);

        // The binding is inflated without a parent, so the root gets no layout params from XML.
        // They are set explicitly instead: full width, with height wrapping the content.
        binding = ViewRemoteToolsBinding.inflate(LayoutInflater.from(getContext()));
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);
        binding.touchImg.setOnClickListener(this);
        binding.musicImg.setOnClickListener(this);
        binding.listImg.setOnClickListener(this);
        binding.videoImg.setOnClickListener(this);
        addView(binding.getRoot());
    }

    /**
     * Hiding only goes one way. Passing false makes the touch, music and list icons INVISIBLE, so
     * they still take space. Passing true leaves visibility as it is, so an earlier false is not
     * undone. The video icon is never hidden here.
     */
    public void setIsShowVibrate(boolean isShowVibrate) {
        if (!isShowVibrate) {
            binding.touchImg.setVisibility(INVISIBLE);
            binding.musicImg.setVisibility(INVISIBLE);
            binding.listImg.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.touch_img) {
            RemoteTouchDialog touchDialog = new RemoteTouchDialog(getContext());
            // The dialog window gets the app's dialog background before it is shown.
            // requireNonNull turns a missing window into an immediate NullPointerException.
            Objects.requireNonNull(touchDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_color_bg);
            touchDialog.show();
        } else if (id == R.id.music_img) {
            // On API 33 (TIRAMISU) and later, audio access needs READ_MEDIA_AUDIO; older versions
            // need READ_EXTERNAL_STORAGE. Without the permission, the dialog is not shown on this
            // tap, so the user must tap again after granting it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int audioPer = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO);
                if (audioPer == PackageManager.PERMISSION_GRANTED) {
                    RemoteMusicDialog musicDialog = new RemoteMusicDialog(getContext());
                    musicDialog.show();
                } else {
                    ActivityCompat.requestPermissions(((Activity) getContext()), new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 103);
                }
            } else {
                int audioPer = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                if (audioPer == PackageManager.PERMISSION_GRANTED) {
                    RemoteMusicDialog musicDialog = new RemoteMusicDialog(getContext());
                    musicDialog.show();
                } else {
                    ActivityCompat.requestPermissions(((Activity) getContext()), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                }
            }
        } else if (id == R.id.list_img) {
            RemoteCustomDialog remoteCustomDialog = new RemoteCustomDialog(getContext());
            remoteCustomDialog.show();
        } else if (id == R.id.video_img) {
            RemoteManager remoteManager = RemoteManager.getInstance();
            // The room count gates the call. More than two shows the spfjym toast and exactly one
            // shows the dfhwjr toast. Only other counts, such as 2 or 0, go on to the permission
            // check.
            if (remoteManager.getRoomNum() > 2) {
                Toast.makeText(getContext(), getContext().getText(R.string.spfjym), Toast.LENGTH_SHORT).show();
                return;
            }
            if (remoteManager.getRoomNum() == 1) {
                Toast.makeText(getContext(), getContext().getText(R.string.dfhwjr), Toast.LENGTH_SHORT).show();
                return;
            }
            int cameraPer = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
            int recPer = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO);
            if (cameraPer == PackageManager.PERMISSION_GRANTED
                    && recPer == PackageManager.PERMISSION_GRANTED) {
                WebRTCManager webRTCManager = WebRTCManager.getInstance();
                // This branch covers a video call that is already running. If the host is a
                // RemoteActivity with a remoteLayout, that layout is emptied and hidden before
                // VideoActivity is reopened. With any other host, nothing happens.
                if (webRTCManager.isCurrVideoing()) {
                    if (getContext() instanceof RemoteActivity) {
                        RemoteActivity activity = (RemoteActivity) getContext();
                        if (activity.remoteLayout != null) {
                            activity.remoteLayout.removeAllViews();
                            activity.remoteLayout.setVisibility(GONE);
                            Intent intent = new Intent(getContext(), VideoActivity.class);
                            getContext().startActivity(intent);
                        }
                    }
                } else {
                    // A new call initialises WebRTC with the application instance. It then sends
                    // the room a JSON invite whose only key is eventName, i.e.
                    // {"eventName":"__invite"}, before opening VideoActivity.
                    webRTCManager.init(BaseApplication.getInstance());
                    Map<String, Object> map = new HashMap<>();
                    map.put("eventName", "__invite");
                    JSONObject jsonObject = new JSONObject(map);
                    remoteManager.sendJsonDataToRoom(jsonObject.toString());

                    Intent intent = new Intent(getContext(), VideoActivity.class);
                    getContext().startActivity(intent);
                }
            } else {
                // Both permissions are requested together under code 104, even if one is already
                // granted. The call is not started on this tap.
                ActivityCompat.requestPermissions(((Activity) getContext()), new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 104);
            }
        }
    }
}
