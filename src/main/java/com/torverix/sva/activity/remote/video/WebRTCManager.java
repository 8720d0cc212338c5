/*
 * Runs one WebRTC audio/video call: init builds the factory, ICE server list, local tracks,
 * capturer and both renderers, then attaches the local stream to a new peer connection.
 * createOffer or receiveOfferSdp start negotiation, and sdpObserver sets each local description
 * and sends the offer or answer as JSON to the room through RemoteManager. Remote ICE candidates
 * that arrive before negotiation completes are queued in cacheICEArray and flushed once
 * isSetRemoteSDP turns true, while local candidates go out from a single-thread executor. ICE
 * connection changes are posted as WebRtcEventBus codes, and release tears everything down, so
 * init must run again before another call can be negotiated.
 */
package com.torverix.sva.activity.remote.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.torverix.sva.activity.remote.manager.RemoteManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.JavaAudioDeviceModule;

public class WebRTCManager {

    /**
     * Values of the "eventName" key in JSON messages sent to the room; this class itself produces
     * the offer, answer, ice and handle-up messages.
     */
    public static final String EVENT_NAME_ICE = "__ice";
    public static final String EVENT_NAME_OFFER = "__offer";
    public static final String EVENT_NAME_ANSWER = "__answer";
    public static final String EVENT_NAME_INVITE = "__invite";
    public static final String EVENT_NAME_ACCEPT = "__accept";
    public static final String EVENT_NAME_REJECT = "__reject";
    public static final String EVENT_NAME_HANDLE_UP = "__handle_up";

    /**
     * Only flipped by switchNormalMode and read through isNormalMode; no media setting in this
     * class depends on it.
     */
    private boolean isNormalMode = true;
    public void switchNormalMode(){
        isNormalMode = !isNormalMode;
    }

    public boolean isNormalMode() {
        return isNormalMode;
    }

    /**
     * Set true when createOffer or receiveOfferSdp finds a live peer connection, and reset to
     * false by release.
     */
    private boolean currVideoing = false;
    public boolean isCurrVideoing() {
        return currVideoing;
    }

    /**
     * Capture format is chosen once in init: 1280x720 at 30 fps on Wi-Fi, otherwise 640x360 at 30
     * fps.
     */
    private static final int FPS = 30;
    private static final int VIDEO_RESOLUTION_WIDTH = 1280;
    private static final int VIDEO_RESOLUTION_HEIGHT = 720;
    private static final int FPS_SIM = 30;
    private static final int VIDEO_SIM_RESOLUTION_WIDTH = 640;
    private static final int VIDEO_SIM_RESOLUTION_HEIGHT = 360;


    private static final String AUDIO_TRACK_ID = "ARDAMSa0";
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";

    /**
     * Created in init; its single thread sends local ICE candidates one at a time, in the order
     * they were gathered.
     */
    private ExecutorService executor;

    private static WebRTCManager instance = null;
    /**
     * Lazily creates the shared instance on first call; init must still be called before any media
     * or negotiation method does anything.
     */
    public static WebRTCManager getInstance() {
        if (instance == null) {
            instance = new WebRTCManager();
        }
        return instance;
    }

    /**
     * Assigned at the end of init and used by the send helpers to deliver offer, answer and ice
     * messages.
     */
    private RemoteManager remoteManager; // 信令服务

    private SurfaceViewRenderer localRenderer;
    private SurfaceViewRenderer remoteRenderer;

    private PeerConnectionFactory mPeerConnectionFactory;
    private JavaAudioDeviceModule audioDeviceModule;
    private PeerConnection mPeerConnection;
    private boolean mIsAudioOnly;
    private MediaStream localStream;
    private AudioSource audioSource;
    private AudioTrack localAudioTrack;
    private VideoSource videoSource;
    private VideoTrack localVideoTrack;
    private VideoCapturer videoCapturer;
    private SurfaceTextureHelper surfaceTextureHelper;

    public EglBase getRootEglBase() {
        return mRootEglBase;
    }

    private EglBase mRootEglBase;

    /**
     * Must run before createOffer, receiveOfferSdp or the renderer getters, because every media
     * object and the peer connection are created here.
     */
    public void init(Context context){

        executor = Executors.newSingleThreadExecutor();

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        mRootEglBase = EglBase.create();

        // The global initialization has to happen before the builder below can create a factory.
        PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions());

        // The encoder and decoder share the root EGL context so frames can stay on the GPU; the
        // two flags enable the Intel VP8 encoder and H.264 high profile.
        DefaultVideoEncoderFactory defaultVideoEncoderFactory =
                new DefaultVideoEncoderFactory(mRootEglBase.getEglBaseContext(), true, true);
        DefaultVideoDecoderFactory defaultVideoDecoderFactory =
                new DefaultVideoDecoderFactory(mRootEglBase.getEglBaseContext());

        audioDeviceModule = JavaAudioDeviceModule.builder(context).createAudioDeviceModule();
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

        mPeerConnectionFactory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setAudioDeviceModule(audioDeviceModule)
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .setVideoDecoderFactory(defaultVideoDecoderFactory)
                .createPeerConnectionFactory();

        // One STUN server plus TURN relays over UDP and TCP, so a relayed path is still available
        // when direct and UDP connectivity both fail.
        PeerConnection.IceServer stunServer1 = PeerConnection.IceServer.builder("stun:203.0.113.1:3478?transport=udp")
                .createIceServer();
        PeerConnection.IceServer turnServer1 = PeerConnection.IceServer.builder("turn:203.0.113.1:3478?transport=udp")
                .setUsername("admin")
                .setPassword("<TURN_PASSWORD>")
                .createIceServer();
        PeerConnection.IceServer turnServer2 = PeerConnection.IceServer.builder("turn:203.0.113.1:3478?transport=tcp")
                .setUsername("admin")
                .setPassword("<TURN_PASSWORD>")
                .createIceServer();
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        iceServers.add(stunServer1);
        iceServers.add(turnServer1);
        iceServers.add(turnServer2);

        PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers);

        // The observer passed here is the peerConnection field, already built by the field
        // initializer before init runs.
        mPeerConnection = mPeerConnectionFactory.createPeerConnection(config,peerConnection);
        localStream = mPeerConnectionFactory.createLocalMediaStream("ARDAMS");

        // The audio source applies the echo-cancellation, gain, high-pass and noise-suppression
        // constraints from getMediaConstraints.
        audioSource = mPeerConnectionFactory.createAudioSource(getMediaConstraints());
        localAudioTrack = mPeerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource);

        localStream.addTrack(localAudioTrack);

        // Video is set up only when a camera capturer can be created; otherwise the stream carries
        // audio alone and localRenderer stays null.
        if ((videoCapturer = createCameraCapturer()) != null) {
            surfaceTextureHelper =
                    SurfaceTextureHelper.create("CaptureThread", mRootEglBase.getEglBaseContext());
            videoSource = mPeerConnectionFactory.createVideoSource(false);
            videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
            // Network type is checked only here, so the capture size does not change if the
            // connection switches between Wi-Fi and mobile during a call.
            if(NetworkUtils.isWifiConnected()) {
                videoCapturer.startCapture(VIDEO_RESOLUTION_WIDTH, VIDEO_RESOLUTION_HEIGHT, FPS);
            }else{
                videoCapturer.startCapture(VIDEO_SIM_RESOLUTION_WIDTH, VIDEO_SIM_RESOLUTION_HEIGHT, FPS_SIM);
            }

            localVideoTrack = mPeerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
            localStream.addTrack(localVideoTrack);

            localRenderer = new SurfaceViewRenderer(context);
            localRenderer.init(mRootEglBase.getEglBaseContext(), null);
            localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            // The local preview is mirrored so it looks like a mirror image to the user.
            localRenderer.setMirror(true);
            localRenderer.setZOrderMediaOverlay(false);

            localVideoTrack.addSink(localRenderer);
        }
        // The remote renderer is always created because onAddStream later sinks the remote video
        // track into it.
        remoteRenderer = new SurfaceViewRenderer(context);
        remoteRenderer.init(mRootEglBase.getEglBaseContext(), null);
        remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        remoteRenderer.setMirror(true);
        remoteRenderer.setZOrderMediaOverlay(false);
        // Adding the stream before any offer or answer is created ensures the local audio and
        // video tracks appear in the SDP.
        mPeerConnection.addStream(localStream);

        remoteManager = RemoteManager.getInstance();
    }

    private MediaConstraints getMediaConstraints() {
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        constraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
        constraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
        constraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        return constraints;
    }

    public SurfaceViewRenderer getLocalRenderer() {
        return localRenderer;
    }

    public SurfaceViewRenderer getRemoteRenderer() {
        return remoteRenderer;
    }

    /**
     * Notifies the room of the hang-up first, because release closes the peer connection without
     * telling the other side.
     */
    public void handleUpWebrtc() {
        RemoteManager remoteManager1 = RemoteManager.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", EVENT_NAME_HANDLE_UP);
        JSONObject json = new JSONObject(map);
        remoteManager1.sendJsonDataToRoom(json.toString());
        release();
    }

    /**
     * 释放关闭所有资源
     */
    public void release() {
        // Teardown order: renderers, track disabling, sources, capturer (stopped before disposal),
        // texture helper, stream, peer connection, factory, audio module; each reference is
        // null-checked and nulled, so a second call skips it.
        currVideoing = false;
        if(audioManager!=null){
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        if (localRenderer != null) {
            localRenderer.release();
            localRenderer = null;
        }
        if (remoteRenderer != null) {
            remoteRenderer.release();
            remoteRenderer = null;
        }
        // Tracks are only disabled here, and only while they are still LIVE.
        if (localAudioTrack != null && localAudioTrack.state() == MediaStreamTrack.State.LIVE) {
            localAudioTrack.setEnabled(false);
        }
        if (localVideoTrack != null && localVideoTrack.state() == MediaStreamTrack.State.LIVE) {
            localVideoTrack.setEnabled(false);
        }
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (videoCapturer != null) {
            try {
                // stopCapture can be interrupted; the exception is printed and disposal continues
                // anyway.
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            videoCapturer.dispose();
            videoCapturer = null;
        }
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
        if (localStream != null) {
            localStream.dispose();
            localStream = null;
        }
        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection = null;
        }
        // The factory and the audio device module are disposed, then the references are dropped.
        if (mPeerConnectionFactory != null) {
            mPeerConnectionFactory.dispose();
        }
        mPeerConnectionFactory = null;
        if (audioDeviceModule != null) {
            audioDeviceModule.release();
            audioDeviceModule = null;
        }
        // Resetting both flags makes the next negotiation treat this side as non-offerer and queue
        // remote candidates again until negotiation completes.
        isOffer = false;
        isSetRemoteSDP = false;
    }

    private boolean isSwitchCameraing = false;
    private boolean isFrontCamera = true;
    /**
     * isSwitchCameraing blocks overlapping switches; it is cleared in either callback or when the
     * call throws, e.g. when no camera capturer was created.
     */
    public void switchCamera() {
        if(isSwitchCameraing) return;
        isSwitchCameraing = true;
        CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) this.videoCapturer;
        try {
            cameraVideoCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean b) {
                    isSwitchCameraing = false;
                    // The callback's boolean reports whether the newly active camera faces the
                    // front, which is what isFrontCamera then returns.
                    isFrontCamera = b;
                }

                @Override
                public void onCameraSwitchError(String s) {
                    isSwitchCameraing = false;
                }
            });
        }catch (Exception e){
            isSwitchCameraing = false;
        }
    }

    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    /**
     * Passing true unmutes and false mutes; nothing happens unless the local audio track exists
     * and is still LIVE.
     */
    public void toggleMuteAudio(boolean enable) {
        if (this.localAudioTrack != null && this.localAudioTrack.state() == MediaStreamTrack.State.LIVE) {
            this.localAudioTrack.setEnabled(enable);
        }
    }


    /**
     * Also returns false when there is no live audio track, so false does not only mean muted.
     */
    public boolean isAudioEnable() {
        if (this.localAudioTrack != null && this.localAudioTrack.state() == MediaStreamTrack.State.LIVE) {
            return this.localAudioTrack.enabled();
        }
        return false;
    }

    /////////////////////////////
    ///////// 音频输出设备相关
    private AudioManager audioManager;
    private boolean isSpeakerOn = true;

    public boolean isSpeakerOn() {
        return isSpeakerOn;
    }

    /**
     * Returns false only when init never set audioManager; otherwise it switches to communication
     * mode and routes audio.
     */
    public boolean toggleSpeaker(boolean enable) {
        if (audioManager != null) {
            isSpeakerOn = enable;
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            if (enable) {
                // Speaker on: the voice-call stream is raised to its maximum volume before
                // enabling the speakerphone.
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                audioManager.setSpeakerphoneOn(true);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                // Speaker off: the volume is written back as its current value, so only the output
                // route changes to the earpiece.
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), 0);
                audioManager.setSpeakerphoneOn(false);
            }
            return true;
        }
        return false;
    }


    /////////////////////////////
    ///////// 本地摄像头相关
    private VideoCapturer createCameraCapturer() {
        // Prefers the first front-facing camera that yields a capturer, then any other camera;
        // returns null when none can be opened.
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    /////////////////////////////
    ///////// webrtc 流程相关
    private PeerConnection.Observer peerConnection = new PeerConnection.Observer() {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Log.v("test", "onSignalingChange: " + signalingState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            // On CONNECTED the UI is notified and audio is routed to the earpiece, so isSpeakerOn
            // goes from its initial true to false.
            if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                EventBus.getDefault().post(new WebRtcEventBus(WebRtcEventBus.onConnectSuccess));
                toggleSpeaker(false);
            } else if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
                EventBus.getDefault().post(new WebRtcEventBus(WebRtcEventBus.onDisconnected));
            } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                EventBus.getDefault().post(new WebRtcEventBus(WebRtcEventBus.onConnectFailed));
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            Log.v("test", "onIceConnectionReceivingChange:" + b);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            Log.v("test", "检测本地ice状态onIceGatheringChange:" + iceGatheringState.toString());
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {// 收集本地ICE信号发送给对方
            // Each candidate waits 100 ms on the single executor thread, so three candidates
            // gathered together go out at about 100, 200 and 300 ms.
            executor.execute(() -> {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                sendIceDataToRoom(iceCandidate);
            });
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            Log.v("test", "移除onIceCandidatesRemoved:");
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            // Only the first audio track and the first video track of a remote stream are used;
            // the video one is drawn into remoteRenderer.
            if (mediaStream.audioTracks != null && mediaStream.audioTracks.size() > 0) {
                AudioTrack audioTrack = mediaStream.audioTracks.get(0);
                audioTrack.setEnabled(true);
            }
            if (mediaStream.videoTracks != null && mediaStream.videoTracks.size() > 0) {
                VideoTrack videoTrack = mediaStream.videoTracks.get(0);
                videoTrack.addSink(remoteRenderer);
            }
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            Log.v("test", "============>onRemoveStream");
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {

        }

        @Override
        public void onRenegotiationNeeded() {

        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            Log.v("test", "===============>添加了Track");
        }
    };

    /**
     * Both offers and answers ask to receive audio and video, even when this side has no camera.
     */
    private MediaConstraints offerOrAnswerConstraint() {
        MediaConstraints mediaConstraints = new MediaConstraints();
        ArrayList<MediaConstraints.KeyValuePair> keyValuePairs = new ArrayList<>();
        keyValuePairs.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        keyValuePairs.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        mediaConstraints.mandatory.addAll(keyValuePairs);
        return mediaConstraints;
    }

    /**
     * Holds the last description created by sdpObserver; onSetSuccess sends its text to the peer.
     */
    private SessionDescription localSdp;// 用于存放本地SDP
    private boolean isOffer;// 自己是否为发起方

    /**
     * Caller path: createOffer, onCreateSuccess sets the local offer, then onSetSuccess sees no
     * remote description yet and sends the offer.
     */
    public void createOffer() {
        if (mPeerConnection != null) {
            currVideoing = true;
            isOffer = true;
            mPeerConnection.createOffer(sdpObserver, offerOrAnswerConstraint());
        }
    }

    // ==========> 这里是被请求第一步
    public void receiveOfferSdp(SessionDescription sessionDescription) {
        if (mPeerConnection != null) {
            currVideoing = true;
            mPeerConnection.setRemoteDescription(sdpObserver, sessionDescription);
            mPeerConnection.createAnswer(sdpObserver, offerOrAnswerConstraint());
        }
    }

    /**
     * After this set succeeds, onSetSuccess on the offerer sees a remote description and flushes
     * the queued candidates.
     */
    public void receiveAnswerSdp(SessionDescription sessionDescription) {
        if (mPeerConnection != null) {
            mPeerConnection.setRemoteDescription(sdpObserver, sessionDescription);
        }
    }

    private SdpObserver sdpObserver = new SdpObserver() {
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) { // 把本地的SDP设置到本地
            // The description text passes through unchanged into a new SessionDescription, which
            // is stored as localSdp and applied locally.
            if (mPeerConnection==null||sessionDescription == null) return;
            String setH264 = sessionDescription.description;
            SessionDescription localDescription = new SessionDescription(sessionDescription.type, setH264);
            localSdp = localDescription;
            mPeerConnection.setLocalDescription(sdpObserver, localDescription); // 设置本地SDP之后会回调onSetSuccess
        }

        @Override
        public void onSetSuccess() { // SDP设置成功后，根据自己的角色给对方发消息
            // Runs after every successful set, local or remote, so the role flag and which
            // descriptions exist decide what to do.
            if (mPeerConnection==null||localSdp == null) return;
            if (isOffer) { // 请求者在发出来offer之后,更新完成本地的SDP,然后如果远端的SDP 也设置好了，那么久说明他有收到对方的Answer
                if (mPeerConnection.getRemoteDescription() == null) {// 还没收到answer，把offer发给对方
                    sendOfferDataToRoom(localSdp.description);
                } else {// 取出缓存的ice
                    drainCandidates();
                    isSetRemoteSDP = true;
                }
            } else { // 如果是被请求者设置完成本地的SDP，那么说明已经收到了请求者发来的 offer
                // The local-description check skips the callback from setting the remote offer, so
                // the answer is sent only after it has been applied locally.
                if (mPeerConnection.getLocalDescription() != null) {
                    sendAnswerDataToRoom(localSdp.description);
                    drainCandidates();
                    isSetRemoteSDP = true;
                }
            }
        }

        @Override
        public void onCreateFailure(String s) {
            Log.v("test", " SdpObserver onCreateFailure:" + s);
        }

        @Override
        public void onSetFailure(String s) {
            Log.v("test", "SdpObserver onSetFailure:" + s);
        }
    };

    /////////////////////////////
    ///////// 信令服务相关处理设置Candidate
    private final ArrayList<IceCandidate> cacheICEArray = new ArrayList<>();
    private boolean isSetRemoteSDP = false; //是否已设置远端SDP

    /**
     * Once isSetRemoteSDP is true, queued candidates are added first and the new one last, keeping
     * arrival order; without a peer connection the candidate is dropped.
     */
    public synchronized void addRemoteIceCandidate(IceCandidate iceCandidate) {
        if (mPeerConnection != null) {
            if (isSetRemoteSDP) {
                if (cacheICEArray.size() > 0) {
                    for (IceCandidate candidate : cacheICEArray) { // 依次加入ice对端
                        mPeerConnection.addIceCandidate(candidate);
                    }
                    cacheICEArray.clear();
                }
                mPeerConnection.addIceCandidate(iceCandidate);// 依次加入ice对端
            } else {
                synchronized (WebRTCManager.class) {
                    cacheICEArray.add(iceCandidate);
                }
            }
        }
    }

    /**
     * The queue is cleared only when a peer connection exists to receive the candidates; otherwise
     * they stay queued.
     */
    private void drainCandidates() {
        synchronized (WebRTCManager.class) {
            if (cacheICEArray.size() > 0) {
                if (mPeerConnection != null) {
                    for (IceCandidate candidate : cacheICEArray) {
                        mPeerConnection.addIceCandidate(candidate);
                    }
                    cacheICEArray.clear();
                }
            }
        }
    }

    /**
     * Sends {"eventName":"__offer","sdp":...} to the room through RemoteManager.
     */
    private void sendOfferDataToRoom(String sdp) {// 通知房间给其他人
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", EVENT_NAME_OFFER);
        map.put("sdp", sdp);
        JSONObject offerJson = new JSONObject(map);
        remoteManager.sendJsonDataToRoom(offerJson.toString());
    }

    /**
     * Same shape as the offer message but with the "__answer" event name, for the caller.
     */
    private void sendAnswerDataToRoom(String sdp) {// 返回给发起方
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", EVENT_NAME_ANSWER);
        map.put("sdp", sdp);
        JSONObject answerJson = new JSONObject(map);
        remoteManager.sendJsonDataToRoom(answerJson.toString());
    }

    /**
     * Sends the candidate's sdpMid, sdpMLineIndex and sdp fields under the "__ice" event name.
     */
    private void sendIceDataToRoom(IceCandidate iceCandidate) {// 通知房间给其他人
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", EVENT_NAME_ICE);
        map.put("sdpMid", iceCandidate.sdpMid);
        map.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
        map.put("sdp", iceCandidate.sdp);
        JSONObject jsonObject = new JSONObject(map);
        remoteManager.sendJsonDataToRoom(jsonObject.toString());
    }

}
