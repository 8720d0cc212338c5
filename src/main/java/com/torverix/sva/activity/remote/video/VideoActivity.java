/*
 * A full-screen call screen that shows the local and remote renderers held by WebRTCManager in two
 * containers and passes button taps on to that manager. The renderer views come from the manager
 * rather than from this layout, so every way out empties both containers before finish, which lets
 * a later screen attach them again. The screen closes on the hang-up button, on minimize, on back,
 * on the strings "__handle_up" and "__reject", and on WebRtcEventBus events 100 and 102. Only the
 * hang-up button also calls handleUpWebrtc.
 */
package com.torverix.sva.activity.remote.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseActivity;
import com.torverix.sva.databinding.ActivityVideoBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoActivity extends BaseActivity {

    private ActivityVideoBinding binding;

    private WebRTCManager webRTCManager;

    @Override
    public void onCreateBefore() {
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View getBindRootView() {
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        webRTCManager = WebRTCManager.getInstance();

        // A renderer may still be attached to an earlier parent, and Android refuses to add a view
        // that already has one, so the old FrameLayout is emptied first. This removes all of that
        // parent's children, not only the renderer.
        if (webRTCManager.getLocalRenderer() != null) {
            ViewParent parent = webRTCManager.getLocalRenderer().getParent();
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeAllViews();
            }
            binding.localLayout.addView(webRTCManager.getLocalRenderer());
        }

        // Tapping the small view swaps the feeds. Both containers are emptied to detach the
        // renderers, the mode is toggled, and the renderers are added back, so that in normal mode
        // the remote renderer fills remoteLayout and otherwise the local renderer does.
        binding.localLayout.setOnClickListener(view -> {
            binding.remoteLayout.removeAllViews();
            binding.localLayout.removeAllViews();

            webRTCManager.switchNormalMode();

            if (webRTCManager.isNormalMode()) {
                if (webRTCManager.getRemoteRenderer() != null) {
                    binding.remoteLayout.addView(webRTCManager.getRemoteRenderer());
                }
                if (webRTCManager.getLocalRenderer() != null) {
                    binding.localLayout.addView(webRTCManager.getLocalRenderer());
                }
            } else {
                if (webRTCManager.getLocalRenderer() != null) {
                    binding.remoteLayout.addView(webRTCManager.getLocalRenderer());
                }
                if (webRTCManager.getRemoteRenderer() != null) {
                    binding.localLayout.addView(webRTCManager.getRemoteRenderer());
                }
            }
        });

        if (webRTCManager.getRemoteRenderer() != null) {
            ViewParent parent = webRTCManager.getRemoteRenderer().getParent();
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeAllViews();
            }
            binding.remoteLayout.addView(webRTCManager.getRemoteRenderer());
        }

        // On the mute button, selected marks audio muted, while on the speaker button it marks the
        // speaker on; the click handler keeps both meanings.
        binding.videoMuteImg.setSelected(!webRTCManager.isAudioEnable());
        binding.videoSpeakerImg.setSelected(webRTCManager.isSpeakerOn());

        binding.videoSwitchImg.setOnClickListener(clickListener);
        binding.videoMuteImg.setOnClickListener(clickListener);
        binding.minimizeImg.setOnClickListener(clickListener);
        binding.handleUpImg.setOnClickListener(clickListener);
        binding.videoSpeakerImg.setOnClickListener(clickListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(String message) {
        // contentEquals compares the text, so any posted String with one of these two values
        // closes the screen.
        if (message.contentEquals("__handle_up")) {
            finish();
        } else if (message.contentEquals("__reject")) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(WebRtcEventBus eventBus) {
        // Events 100 and 102 are handled alike, and any other value is ignored.
        if (eventBus.getEvent() == 100) {
            binding.localLayout.removeAllViews();
            binding.remoteLayout.removeAllViews();
            finish();
        } else if (eventBus.getEvent() == 102) {
            binding.localLayout.removeAllViews();
            binding.remoteLayout.removeAllViews();
            finish();
        }
    }

    @Override
    public void initToolbar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the minimize button.
        binding.localLayout.removeAllViews();
        binding.remoteLayout.removeAllViews();
        finish();
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Minimize makes no manager call, unlike hang-up below, so it only closes this screen.
            if (id == R.id.minimize_img) {
                binding.localLayout.removeAllViews();
                binding.remoteLayout.removeAllViews();
                finish();
            } else if (id == R.id.handle_up_img) {
                binding.localLayout.removeAllViews();
                binding.remoteLayout.removeAllViews();
                webRTCManager.handleUpWebrtc();
                finish();
            } else if (id == R.id.video_mute_img) {
                // The button follows the new state: enabling audio clears the selection, and
                // disabling it sets the selection.
                if (webRTCManager.isAudioEnable()) {
                    webRTCManager.toggleMuteAudio(false);
                    binding.videoMuteImg.setSelected(true);
                } else {
                    webRTCManager.toggleMuteAudio(true);
                    binding.videoMuteImg.setSelected(false);
                }
            } else if (id == R.id.video_switch_img) {
                webRTCManager.switchCamera();
            } else if (id == R.id.video_speaker_img) {
                if (webRTCManager.isSpeakerOn()) {
                    webRTCManager.toggleSpeaker(false);
                    binding.videoSpeakerImg.setSelected(false);
                } else {
                    webRTCManager.toggleSpeaker(true);
                    binding.videoSpeakerImg.setSelected(true);
                }
            }
        }
    };

}
