/*
 * Full-screen call screen whose two video renderer views belong to the shared WebRTCManager. Those
 * views are moved between this activity's two FrameLayouts and VideoFloatingWindowManager's
 * overlay window. The renderer in localLayout is drawn on top as a media overlay. In normal mode
 * that is the local camera with the remote video in remoteLayout, and tapping localLayout swaps
 * the two through switchNormalMode. Buttons hang up, mute, switch camera, toggle the speaker, or
 * minimize into the floating window, and onResume takes the renderers back while that window is
 * still showing. The subscriber methods close the screen on hang-up, rejection, disconnection or
 * connection failure.
 */
package com.garnetec.base_library.remote.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.VideoActivityBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoActivity extends BaseBleActivity {

    private VideoActivityBinding binding;

    private WebRTCManager webRTCManager;
    private VideoFloatingWindowManager floatingWindowManager;

    @Override
    public void onCreateBefore() {
        // 禁止截屏和录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View getBindRootView() {
        // The binding is kept in a field because the click listeners, event handlers and onResume
        // all reach the layouts through it.
        binding = VideoActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        webRTCManager = WebRTCManager.getInstance();
        // Both managers are singletons shared with the floating window. init must run here during
        // creation, because registerForActivityResult has to be called before the activity reaches
        // STARTED. Each new VideoActivity replaces the launcher held by the singleton.
        floatingWindowManager = VideoFloatingWindowManager.getInstance();
        // 初始化悬浮窗权限 launcher
        floatingWindowManager.init(this);

        if (webRTCManager.getLocalRenderer() != null) {
            // A View can have only one parent, so the renderer's old FrameLayout, such as an
            // earlier activity's layout, is emptied first. Without this, addView would throw
            // IllegalStateException.
            ViewParent localRendererParent = webRTCManager.getLocalRenderer().getParent();
            if (localRendererParent instanceof FrameLayout) {
                ((FrameLayout) localRendererParent).removeAllViews();
            }
            // The local view is drawn as an overlay only in normal mode, where it sits in
            // localLayout. In swapped mode it fills remoteLayout underneath.
            webRTCManager.getLocalRenderer().setZOrderMediaOverlay(webRTCManager.isNormalMode());
            (webRTCManager.isNormalMode() ? binding.localLayout : binding.remoteLayout)
                    .addView(webRTCManager.getLocalRenderer());
        }
        // Tapping the overlay container swaps the renderers. Both layouts are emptied first so
        // each renderer is detached before it is re-added, then the mode flips and the overlay
        // flags are set to match.
        binding.localLayout.setOnClickListener(v -> {
            binding.remoteLayout.removeAllViews();
            binding.localLayout.removeAllViews();
            webRTCManager.switchNormalMode();
            if (webRTCManager.isNormalMode()) {
                // 正常模式
                if (webRTCManager.getRemoteRenderer() != null) {
                    webRTCManager.getRemoteRenderer().setZOrderMediaOverlay(false);
                    binding.remoteLayout.addView(webRTCManager.getRemoteRenderer());
                }
                if (webRTCManager.getLocalRenderer() != null) {
                    webRTCManager.getLocalRenderer().setZOrderMediaOverlay(true);
                    binding.localLayout.addView(webRTCManager.getLocalRenderer());
                }
            } else {
                // 切换模式
                if (webRTCManager.getLocalRenderer() != null) {
                    webRTCManager.getLocalRenderer().setZOrderMediaOverlay(false);
                    binding.remoteLayout.addView(webRTCManager.getLocalRenderer());
                }
                if (webRTCManager.getRemoteRenderer() != null) {
                    webRTCManager.getRemoteRenderer().setZOrderMediaOverlay(true);
                    binding.localLayout.addView(webRTCManager.getRemoteRenderer());
                }
            }
        });

        if (webRTCManager.getRemoteRenderer() != null) {
            ViewParent remoteRendererParent = webRTCManager.getRemoteRenderer().getParent();
            if (remoteRendererParent instanceof FrameLayout) {
                ((FrameLayout) remoteRendererParent).removeAllViews();
            }
            // This mirrors the local case: the remote view is an overlay only when not in normal
            // mode, because it then sits in localLayout.
            webRTCManager.getRemoteRenderer().setZOrderMediaOverlay(!webRTCManager.isNormalMode());
            (webRTCManager.isNormalMode() ? binding.remoteLayout : binding.localLayout)
                    .addView(webRTCManager.getRemoteRenderer());
        }

        // A selected mute icon means audio is disabled, and a selected speaker icon means the
        // speaker is on; both are restored from the manager's state.
        binding.videoMuteImg.setSelected(!webRTCManager.isAudioEnable());
        binding.videoSpeakerImg.setSelected(webRTCManager.isSpeakerOn());

        binding.videoSwitchImg.setOnClickListener(clickListener);
        binding.videoMuteImg.setOnClickListener(clickListener);
        binding.minimizeImg.setOnClickListener(clickListener);
        binding.handleUpImg.setOnClickListener(clickListener);
        binding.videoSpeakerImg.setOnClickListener(clickListener);

        // Back only empties the layouts and finishes. Unlike the hang-up button, it does not call
        // handleUpWebrtc, so the call state in WebRTCManager is left as it is.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 点击返回键，关闭通话
                binding.localLayout.removeAllViews();
                binding.remoteLayout.removeAllViews();
                finish();
            }
        });
    }

    /**
     * One listener serves all five buttons and dispatches on the view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.handle_up_img) {
                // 点击挂断按钮，关闭通话，并退出当前窗口
                binding.localLayout.removeAllViews();
                binding.remoteLayout.removeAllViews();
                // After the renderers are freed from this activity's layouts, the call itself is
                // ended through the manager.
                webRTCManager.handleUpWebrtc();
                finish();
            } else if (id == R.id.minimize_img) {
                // 点击缩小按钮，先移除布局元素，并显示悬浮窗
                binding.localLayout.removeAllViews();
                // Both callbacks finish the activity. The success callback runs once the window is
                // shown, possibly only after the user returns from the overlay settings screen.
                // The failure callback runs when permission is refused or cannot be requested.
                binding.remoteLayout.removeAllViews();
                // 检查悬浮窗权限并显示悬浮窗
                floatingWindowManager.checkAndShowFloatingWindow(
                        () -> {
                            // 权限检查成功，悬浮窗已显示，关闭当前Activity
                            finish();
                        },
                        () -> {
                            // 权限检查失败，关闭Activity
                            finish();
                        }
                );
            } else if (id == R.id.video_mute_img) {
                // 点击麦克风按钮，打开/关闭麦克风
                if (webRTCManager.isAudioEnable()) {
                    // The icon is selected exactly when the microphone is muted, so each branch
                    // flips the audio and the selection together.
                    webRTCManager.toggleMuteAudio(false);
                    binding.videoMuteImg.setSelected(true);
                } else {
                    webRTCManager.toggleMuteAudio(true);
                    binding.videoMuteImg.setSelected(false);
                }
            } else if (id == R.id.video_switch_img) {
                // 点击“切换摄像头”按钮，切换前置和后置摄像头
                webRTCManager.switchCamera();
            } else if (id == R.id.video_speaker_img) {
                // 点击扬声器，打开/关闭扬声器.
                if (webRTCManager.isSpeakerOn()) {
                    // The icon is selected exactly when the speaker is on, so the selection
                    // follows the new speaker state.
                    webRTCManager.toggleSpeaker(false);
                    binding.videoSpeakerImg.setSelected(false);
                } else {
                    webRTCManager.toggleSpeaker(true);
                    binding.videoSpeakerImg.setSelected(true);
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(String tag) {
        // A hang-up closes the screen only while the floating window is not showing; while it
        // shows, the activity is left open. A remote rejection always closes it.
        if (tag.contentEquals("__handle_up")) {
            // 通话已挂断
            // 只有悬浮窗不显示时才关闭界面
            if (!floatingWindowManager.isFloatingWindowShowing()) {
                finish();
            }
        } else if (tag.contentEquals("__reject")) {
            // 远程拒绝了
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(WebRtcEventBus webRtcEventBus) {
        // Disconnection and connection failure end the screen the same way. onConnectSuccess and
        // any other code are ignored.
        if (webRtcEventBus.getEvent() == WebRtcEventBus.onDisconnected) {
            // 服务器断开了
            binding.localLayout.removeAllViews();
            binding.remoteLayout.removeAllViews();
            finish();
        } else if (webRtcEventBus.getEvent() == WebRtcEventBus.onConnectFailed) {
            // 连接失败
            binding.localLayout.removeAllViews();
            binding.remoteLayout.removeAllViews();
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Tapping the floating window starts this activity, so resume is where the renderers come
        // back. Hiding the window empties its container, which releases the remote renderer before
        // it is re-added here.
        super.onResume();
        // 如果悬浮窗还在显示，需要隐藏悬浮窗
        // 并重新添加渲染视图到 Activity 的 binding 中
        if (floatingWindowManager.isFloatingWindowShowing()) {
            // 先隐藏悬浮窗
            floatingWindowManager.hideFloatingWindow();
            // 重新获取 instance（确保有效性）
            webRTCManager = WebRTCManager.getInstance();
            // 重新添加渲染视图到 Activity 的 binding
            binding.remoteLayout.removeAllViews();
            binding.localLayout.removeAllViews();

            // Renderers are placed by the current mode the same way as in onCreateView, but the
            // overlay flags are not set again here.
            if (webRTCManager.isNormalMode()) {
                // normal mode
                if (webRTCManager.getRemoteRenderer() != null) {
                    // 先从父容器中移除（如果有），再添加到 binding
                    ViewGroup parent = (ViewGroup) webRTCManager.getRemoteRenderer().getParent();
                    // Only the renderer is removed from its old parent, unlike onCreateView, which
                    // empties the whole FrameLayout.
                    if (parent != null) {
                        parent.removeView(webRTCManager.getRemoteRenderer());
                    }
                    binding.remoteLayout.addView(webRTCManager.getRemoteRenderer());
                }
                if (webRTCManager.getLocalRenderer() != null) {
                    // 先从父容器中移除（如果有），再添加到 binding
                    ViewGroup parent = (ViewGroup) webRTCManager.getLocalRenderer().getParent();
                    if (parent != null) {
                        parent.removeView(webRTCManager.getLocalRenderer());
                    }
                    binding.localLayout.addView(webRTCManager.getLocalRenderer());
                }
            } else {
                // local small mode
                if (webRTCManager.getLocalRenderer() != null) {
                    // 先从父容器中移除（如果有），再添加到 binding
                    ViewGroup parent = (ViewGroup) webRTCManager.getLocalRenderer().getParent();
                    if (parent != null) {
                        parent.removeView(webRTCManager.getLocalRenderer());
                    }
                    binding.remoteLayout.addView(webRTCManager.getLocalRenderer());
                }
                if (webRTCManager.getRemoteRenderer() != null) {
                    // 先从父容器中移除（如果有），再添加到 binding
                    ViewGroup parent = (ViewGroup) webRTCManager.getRemoteRenderer().getParent();
                    if (parent != null) {
                        parent.removeView(webRTCManager.getRemoteRenderer());
                    }
                    binding.localLayout.addView(webRTCManager.getRemoteRenderer());
                }
            }
        }
    }

    @Override
    public void initToolbar() {
        // Hides both the status bar and the navigation bar so the call fills the screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }
}
