/*
 * Runs one WebRTC audio and video call. init builds the codec factories, the peer connection, the
 * local microphone and camera tracks and two renderers, and picks a signalling channel: the socket
 * manager in remote-login mode, otherwise the remote manager. createOffer, receiveOfferSdp and
 * receiveAnswerSdp drive negotiation through the shared sdpObserver, which sends the local SDP as
 * a JSON event and flushes cached remote ICE candidates once both descriptions are set. The peer
 * observer sends local candidates, attaches remote tracks to the remote renderer and posts ICE
 * state codes on EventBus. release, or handleUpWebrtc after it sends a hang-up event, tears
 * everything down, so init must run again before the next call.
 */
package com.garnetec.base_library.remote.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.manager.RemoteManager;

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

/**
 * One shared instance, reached through getInstance, holds all call state. Its methods assume init
 * has already run on it.
 */
public class WebRTCManager {
    /**
     * Created lazily by the first getInstance call. The null check and the assignment are not
     * synchronized.
     */
    private static WebRTCManager instance = null;
    /**
     * Each constant is put under the "eventName" key of a JSON message for the room. This class
     * sends only the offer, answer, ice and hang-up events; invite, accept and reject are not
     * referenced in it.
     */
    public static final String EVENT_NAME_INVITE = "__invite";
    public static final String EVENT_NAME_ANSWER = "__answer";
    public static final String EVENT_NAME_OFFER = "__offer";
    public static final String EVENT_NAME_ICE = "__ice";
    public static final String EVENT_NAME_ACCEPT = "__accept";
    public static final String EVENT_NAME_REJECT = "__reject";
    public static final String EVENT_NAME_HANDLE_UP = "__handle_up";

    /**
     * Only one of remoteManager and socketManager is set by init. Every sender tries remoteManager
     * first and falls back to socketManager.
     */
    private RemoteManager remoteManager;

    private LongDistanceSocketManager socketManager;

    /**
     * Only flipped and read here; nothing in this class changes behaviour on it.
     */
    private boolean isNormalMode = true;

    /**
     * Set to true when this side creates an offer or receives one, and reset to false by release.
     */
    private boolean currVideoing = false;

    public void switchNormalMode() {
        isNormalMode = !isNormalMode;
    }

    public boolean isNormalMode() {
        return isNormalMode;
    }

    public boolean isCurrVideoing() {
        return currVideoing;
    }

    public static WebRTCManager getInstance() {
        if (instance == null) {
            instance = new WebRTCManager();
        }
        return instance;
    }

    /**
     * Both local tracks are added under the stream id "ARDAMS", created in init.
     */
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";
    /**
     * On Wi-Fi, init captures at 1280x720 and 30 fps; on any other network it captures at 640x360
     * and 30 fps.
     */
    private static final int VIDEO_RESOLUTION_WIDTH = 1280;
    private static final int VIDEO_RESOLUTION_HEIGHT = 720;
    private static final int FPS = 30;
    private static final int VIDEO_SIM_RESOLUTION_WIDTH = 640;
    private static final int VIDEO_SIM_RESOLUTION_HEIGHT = 360;
    private static final int FPS_SIM = 30;

    private EglBase mRootEglBase;
    private PeerConnectionFactory mPeerConnectionFactory;
    private JavaAudioDeviceModule audioDeviceModule;
    private boolean mIsAudioOnly;

    private PeerConnection mPeerConnection;
    private AudioManager audioManager;
    private ExecutorService executor;

    private MediaStream localStream;
    private SurfaceViewRenderer localRenderer;
    private AudioSource audioSource;
    private VideoSource videoSource;
    private AudioTrack localAudioTrack;
    private VideoTrack localVideoTrack;
    private VideoCapturer videoCapturer;
    private SurfaceTextureHelper surfaceTextureHelper;

    private SurfaceViewRenderer remoteRenderer;

    /**
     * Set only by createOffer. It selects which branch of onSetSuccess runs and is reset by
     * release.
     */
    private boolean isOffer;

    private SessionDescription localSdp;

    /**
     * Stays false until the observer has both descriptions in place. While it is false,
     * addRemoteIceCandidate queues candidates in cacheICEArray instead of applying them.
     */
    private boolean isSetRemoteSDP = false;

    private final ArrayList<IceCandidate> cacheICEArray = new ArrayList<>();

    /**
     * Starts as true, but the audio route is left alone until toggleSpeaker runs, which happens
     * automatically when ICE connects.
     */
    private boolean isSpeakerOn = true;

    /**
     * Set while a camera switch is in flight so that repeated taps are ignored until the switch
     * handler reports back.
     */
    private boolean isSwitchCameraing = false;

    private boolean isFrontCamera = true;

    public EglBase getRootEglBase() {
        return mRootEglBase;
    }

    /**
     * Must run before any other call method. The factory has to exist before the peer connection,
     * and the peer connection before tracks are added, which is why the steps come in this order.
     * release disposes the factory, so each new call needs a fresh init.
     */
    public void init(Context context) {
        // A single thread sends local ICE candidates one after another, each after a 100 ms pause,
        // in the order WebRTC reports them.
        executor = Executors.newSingleThreadExecutor();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // One EGL context is shared by the encoder, the decoder, the capture texture helper and
        // both renderers, so all of them use the same GL resources.
        mRootEglBase = EglBase.create();
        // 初始化 PeerConnectionFactory
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions());

        // 创建视频编码器和解码器
        DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(mRootEglBase.getEglBaseContext(), true, true);
        // The two true flags on the encoder factory turn on the Intel VP8 encoder and H.264 High
        // Profile support.
        DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(mRootEglBase.getEglBaseContext());

        // 音频输入设备管理器
        audioDeviceModule = JavaAudioDeviceModule.builder(context).createAudioDeviceModule();

        // 创建 PeerConnection 工厂
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        // The factory gets the Java audio device module, which makes the microphone and playback
        // go through Android audio.
        mPeerConnectionFactory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setAudioDeviceModule(audioDeviceModule)
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
        // 配置 ICE 服务器
        PeerConnection.IceServer ggIce = PeerConnection.IceServer.builder("stun:203.0.113.10:3478").createIceServer();
        // TURN relays over both UDP and TCP sit alongside the STUN entry, so a relay candidate can
        // still be found when UDP is blocked.
        PeerConnection.IceServer ggUdpIce = PeerConnection.IceServer.builder("turn:203.0.113.10:3478?transport=udp").setUsername("TURN_USERNAME").setPassword("TURN_PASSWORD").createIceServer();
        PeerConnection.IceServer ggTcpIce = PeerConnection.IceServer.builder("turn:203.0.113.10:3478?transport=tcp").setUsername("TURN_USERNAME").setPassword("TURN_PASSWORD").createIceServer();
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        iceServers.add(ggIce);
        iceServers.add(ggUdpIce);
        iceServers.add(ggTcpIce);


        // 配置 PeerConnection 参数
        PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers);



        // These timeouts are in milliseconds: 4 s without packets before the connection counts as
        // not receiving, and a backup pair ping every 2 s.
        config.iceConnectionReceivingTimeout = 4000;
        config.iceBackupCandidatePairPingInterval = 2000;
        config.keyType = PeerConnection.KeyType.ECDSA;
        // MAXBUNDLE and required RTCP mux put all media and control on one transport, so fewer
        // candidates need to connect.
        config.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        config.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        // Continual gathering means onIceCandidate can keep firing after the offer or answer has
        // been sent, for example when the network changes.
        config.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;

        // 创建 PeerConnection
        if (mPeerConnectionFactory == null) {
            // An early return here, or after a failed createPeerConnection, leaves the local
            // tracks and renderers null. The getters then return null, and the negotiation methods
            // do nothing.
            Log.e("WebRTCManager", "PeerConnectionFactory is null!");
            return;
        }
        // The peer observer field is already built by construction time, so the callbacks are
        // ready before any event fires.
        mPeerConnection = mPeerConnectionFactory.createPeerConnection(config, peerConnection);
        if (mPeerConnection == null) {
            Log.e("WebRTCManager", "Failed to create PeerConnection!");
            return;
        }


        //创建本地媒体流
        localStream = mPeerConnectionFactory.createLocalMediaStream("ARDAMS");

        // The audio source uses the echo-cancellation, gain, high-pass and noise-suppression
        // constraints from getMediaConstraints.
        audioSource = mPeerConnectionFactory.createAudioSource(getMediaConstraints());
        localAudioTrack = mPeerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        localAudioTrack.setEnabled(true);
        localStream.addTrack(localAudioTrack);

        // 创建本地视频轨道
        videoCapturer = createCameraCapturer();
        if (videoCapturer != null) {
            surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", mRootEglBase.getEglBaseContext());
            videoSource = mPeerConnectionFactory.createVideoSource(false);
            videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());

            // The network is checked only once, at init. The capture size is not adjusted if the
            // link changes during the call.
            if (NetworkUtils.isWifiConnected()) {
                videoCapturer.startCapture(VIDEO_RESOLUTION_WIDTH, VIDEO_RESOLUTION_HEIGHT, FPS);
            } else {
                videoCapturer.startCapture(VIDEO_SIM_RESOLUTION_WIDTH, VIDEO_SIM_RESOLUTION_HEIGHT, FPS_SIM);
            }

            localVideoTrack = mPeerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
            localStream.addTrack(localVideoTrack);

            // The local preview is mirrored and drawn as an overlay above the remote view.
            // setSecure keeps its surface out of screenshots and screen recordings.
            localRenderer = new SurfaceViewRenderer(context);
            localRenderer.init(mRootEglBase.getEglBaseContext(), null);
            localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            localRenderer.setMirror(true);
            localRenderer.setZOrderMediaOverlay(true);
            localRenderer.setSecure(true);
            localVideoTrack.setEnabled(true);
            localVideoTrack.addSink(localRenderer);
        }

        //远端
        remoteRenderer = new SurfaceViewRenderer(context);
        remoteRenderer.init(mRootEglBase.getEglBaseContext(), null);
        remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        remoteRenderer.setMirror(true);
        remoteRenderer.setZOrderMediaOverlay(false);
        remoteRenderer.setSecure(true);

        // Both tracks carry the same stream id, so the remote side receives them grouped in one
        // stream.
        List<String> allStreamIdList = new ArrayList<>();
        allStreamIdList.add(localStream.getId());

        if (localAudioTrack != null) {
            mPeerConnection.addTrack(localAudioTrack, allStreamIdList);
        }
        if (localVideoTrack != null) {
            mPeerConnection.addTrack(localVideoTrack, allStreamIdList);
        }

        // The static login flag decides which signalling channel every send method will use for
        // the rest of the call.
        if (SystemStaticValue.isLoginRemoteMode) {
            socketManager = LongDistanceSocketManager.getInstance();
        } else {
            remoteManager = RemoteManager.getInstance();
        }

    }

    /**
     * These are the legacy "goog" audio constraints; each is requested as mandatory and set to
     * "true".
     */
    private MediaConstraints getMediaConstraints() {
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        return constraints;
    }

    public SurfaceViewRenderer getLocalRenderer() {
        return localRenderer;
    }

    public SurfaceViewRenderer getRemoteRenderer() {
        return remoteRenderer;
    }

    /**
     * Sends the hang-up event first and then tears down, so the message goes out while the
     * signalling manager is still in use. If neither manager is set, only the local teardown
     * happens.
     */
    public void handleUpWebrtc() {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("eventName", EVENT_NAME_HANDLE_UP);
        JSONObject jsonObject = new JSONObject(jsonMap);
        if (remoteManager != null) {
            remoteManager.sendJsonDataToRoom(jsonObject.toString());
        } else {
            if (socketManager != null) {
                socketManager.sendJsonDataToRoom(jsonObject.toString());
            }
        }
        release();
    }

    /**
     * The order matters: renderers go first, then tracks, then the audio source, then the capturer,
     * then the video source, and the peer connection is closed before the factory and audio device
     * module are disposed. Tracks are disposed only while still LIVE. isOffer and
     * isSetRemoteSDP are reset so the next call starts a fresh negotiation. cacheICEArray is not
     * cleared here.
     */
    public void release() {
        // MODE_NORMAL undoes the in-call mode that toggleSpeaker(false) sets when ICE connects.
        currVideoing = false;
        if (audioManager != null) {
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

        // A track that is no longer LIVE is neither disposed nor nulled, so the field keeps
        // pointing at it until the next init replaces it.
        if (localAudioTrack != null && localAudioTrack.state() == MediaStreamTrack.State.LIVE) {
            localAudioTrack.setEnabled(false);
            localAudioTrack.dispose();
            localAudioTrack = null;
        }

        if (localVideoTrack != null && localVideoTrack.state() == MediaStreamTrack.State.LIVE) {
            localVideoTrack.setEnabled(false);
            localVideoTrack.dispose();
            localVideoTrack = null;
        }
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        // stopCapture waits for the camera to stop. If that wait is interrupted, only a log line
        // is written and the capturer is disposed anyway.
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Log.v("tets", String.valueOf(e.getMessage()));
            }
            videoCapturer.dispose();
            videoCapturer = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
        // Only the reference is dropped. Its tracks were disposed above, and the factory disposal
        // below frees the rest.
        if (localStream != null) {
            localStream = null;
        }
        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection = null;
        }

        // After this, mPeerConnectionFactory is null. Every later negotiation call is skipped by
        // its null check until init runs again.
        if (mPeerConnectionFactory != null) {
            mPeerConnectionFactory.dispose();
        }
        mPeerConnectionFactory = null;
        if (audioDeviceModule != null) {
            audioDeviceModule.release();
            audioDeviceModule = null;
        }
        isOffer = false;
        isSetRemoteSDP = false;
    }

    /**
     * Assumes the capturer is a CameraVideoCapturer, which is what Camera1Enumerator creates. When
     * no camera was found, the cast yields null, and the resulting exception is caught so that the
     * guard flag is cleared.
     */
    public void switchCamera() {
        if (isSwitchCameraing) {
            return;
        }
        isSwitchCameraing = true;
        CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) videoCapturer;
        try {
            cameraVideoCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFront) {
                    isSwitchCameraing = false;
                    // The handler reports which side is now active, so isFrontCamera follows the
                    // real camera even if a switch fails midway.
                    isFrontCamera = isFront;
                }

                @Override
                public void onCameraSwitchError(String errorDescription) {
                    isSwitchCameraing = false;
                }
            });
        } catch (Exception e) {
            isSwitchCameraing = false;
        }
    }

    public boolean isFrontCamera() {
        return isFrontCamera;
    }


    /**
     * true unmutes and false mutes the microphone. The call does nothing before init or after
     * release, because the track is null or not LIVE then.
     */
    public void toggleMuteAudio(boolean enable) {
        if (localAudioTrack != null && localAudioTrack.state() == MediaStreamTrack.State.LIVE) {
            localAudioTrack.setEnabled(enable);
        }
    }

    /**
     * Reports false whenever the track is missing or ended, even if it was last enabled.
     */
    public boolean isAudioEnable() {
        if (localAudioTrack != null && localAudioTrack.state() == MediaStreamTrack.State.LIVE) {
            return localAudioTrack.enabled();
        } else {
            return false;
        }
    }

    public boolean isSpeakerOn() {
        return isSpeakerOn;
    }

    /**
     * true routes sound to the loudspeaker in normal mode. false turns the loudspeaker off and
     * switches to in-call mode, so sound plays through the earpiece. The flag is updated only when
     * an AudioManager exists.
     */
    public void toggleSpeaker(boolean speaker) {
        if (audioManager != null) {
            isSpeakerOn = speaker;
            if (speaker) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_NORMAL);
            } else {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
        }
    }

    /**
     * Uses the Camera1 API with texture capture turned off. For devices [back, front], the first
     * pass returns the front camera. For [back] only, the first pass finds nothing and the second
     * returns the back camera. No device at all gives null.
     */
    private VideoCapturer createCameraCapturer() {
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        final String[] deviceNames = enumerator.getDeviceNames();

        // 优先使用前置摄像头
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // 如果没有前置摄像头，则使用后置摄像头
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    /**
     * Asks to receive both audio and video, even when this side has no camera track to send.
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
     * Offerer flow: onCreateSuccess sets the local SDP. onSetSuccess then sees no remote
     * description yet and sends the offer. receiveAnswerSdp later triggers the candidate flush.
     */
    public void createOffer() {
        if (mPeerConnection != null) {
            currVideoing = true;
            isOffer = true;
            mPeerConnection.createOffer(sdpObserver, offerOrAnswerConstraint());
        }
    }

    /**
     * Answerer flow: the remote offer is set first, and its onSetSuccess does nothing because
     * there is no local description yet. createAnswer then leads to setLocalDescription, whose
     * onSetSuccess sends the answer and flushes the candidates.
     */
    public void receiveOfferSdp(SessionDescription sdp) {
        if (mPeerConnection != null) {
            currVideoing = true;
            mPeerConnection.setRemoteDescription(sdpObserver, sdp);
            mPeerConnection.createAnswer(sdpObserver, offerOrAnswerConstraint());
        }
    }

    /**
     * Only meaningful on the offering side. The resulting onSetSuccess takes the
     * remote-description branch, which drains the cache and sets isSetRemoteSDP.
     */
    public void receiveAnswerSdp(SessionDescription sdp) {
        if (mPeerConnection != null) {
            mPeerConnection.setRemoteDescription(sdpObserver, sdp);
        }
    }

    /**
     * Candidates that arrive before the remote SDP are queued. For example, three candidates that
     * come before the answer are cached and then applied by drainCandidates in onSetSuccess. Once
     * the flag is set, any leftover cache is flushed before the new candidate, so the original
     * order is kept. With no peer connection, the candidate is dropped.
     */
    public synchronized void addRemoteIceCandidate(IceCandidate iceCandidate) {
        if (mPeerConnection != null) {
            if (isSetRemoteSDP) {
                if (!cacheICEArray.isEmpty()) {
                    for (IceCandidate candidate : cacheICEArray) {
                        mPeerConnection.addIceCandidate(candidate);
                    }
                    cacheICEArray.clear();
                }
                mPeerConnection.addIceCandidate(iceCandidate);
            } else {
                synchronized (WebRTCManager.class) {
                    cacheICEArray.add(iceCandidate);
                }
            }
        }
    }

    /**
     * Applies every cached remote candidate in arrival order and then empties the cache. It does
     * nothing when the cache is empty or the connection is gone.
     */
    private void drainCandidates() {
        synchronized (WebRTCManager.class) {
            if (!cacheICEArray.isEmpty() && mPeerConnection != null) {
                for (IceCandidate candidate : cacheICEArray) {
                    mPeerConnection.addIceCandidate(candidate);
                }
                cacheICEArray.clear();
            }
        }
    }

    /**
     * One observer serves every create and set call. onSetSuccess cannot tell which operation
     * finished, so it works this out from isOffer and from which descriptions the connection
     * already holds.
     */
    private final SdpObserver sdpObserver = new SdpObserver() {
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            if (!(mPeerConnection == null || sessionDescription == null)) {
                String output = sessionDescription.description;
                // Rebuilds the description from the same type and text before setting it, and
                // keeps it in localSdp, which is what gets sent to the room.
                SessionDescription sessionDescription1 = new SessionDescription(sessionDescription.type, output);
                localSdp = sessionDescription1;
                mPeerConnection.setLocalDescription(sdpObserver, sessionDescription1);
            }
        }

        @Override
        public void onSetSuccess() {
            // No local SDP has been created before the first local set, so any earlier set success
            // is ignored here.
            if (mPeerConnection != null && localSdp != null) {
                if (isOffer) {
                    if (mPeerConnection.getRemoteDescription() == null) {
                        // We've just set our local SDP so time to send it.
                        sendOfferDataToRoom(localSdp.description);
                    } else {
                        // We've just set the remote SDP, so apply the
                        // pending candidates.
                        drainCandidates();
                        isSetRemoteSDP = true;
                    }
                } else {
                    // On the answering side, the first success, for the remote offer, has no local
                    // description and does nothing. The second success, for the answer, sends it.
                    if (mPeerConnection.getLocalDescription() != null) {
                        // We've just set our local SDP so time to send it and
                        // drain the queue of pending candidates.
                        sendAnswerDataToRoom(localSdp.description);
                        drainCandidates();
                        isSetRemoteSDP = true;
                    }
                }
            }
        }

        @Override
        public void onCreateFailure(String error) {
            Log.v("test", " SdpObserver onCreateFailure:" + error);
        }

        @Override
        public void onSetFailure(String error) {
            Log.v("test", "SdpObserver onSetFailure:" + error);
        }
    };

    /**
     * Codes posted in WebRtcEventBus: 101 when ICE connects, 100 when it disconnects, 102 when it
     * fails.
     */
    private static final int VIDEO_ICE_CONNECTED = 101;
    private static final int PC_CLOSE = 100;
    private static final int PC_OTHER = 102;

    private final PeerConnection.Observer peerConnection = new PeerConnection.Observer() {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Log.v("test", "onSignalingChange: " + signalingState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            // Other states, such as CHECKING or CLOSED, are not posted.
            if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                //连接
                EventBus.getDefault().post(new WebRtcEventBus(VIDEO_ICE_CONNECTED));
                // Once media flows, the call switches to the earpiece and in-call mode. A listener
                // can turn the loudspeaker back on with toggleSpeaker(true).
                toggleSpeaker(false);
            } else if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
                //断开连接
                EventBus.getDefault().post(new WebRtcEventBus(PC_CLOSE));

            } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                //失败
                EventBus.getDefault().post(new WebRtcEventBus(PC_OTHER));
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
        public void onIceCandidate(IceCandidate iceCandidate) {
            // Candidates are queued on the single-thread executor, so five candidates go out one
            // after another, spaced about 100 ms apart. An interrupt during the pause is rethrown
            // on that worker thread, and that candidate is not sent.
            executor.execute(() -> {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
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
            // Plan-B style callback: only the first audio track is enabled, and only the first
            // video track is attached to the remote renderer.
            if (mediaStream.audioTracks != null && !mediaStream.audioTracks.isEmpty()) {
                mediaStream.audioTracks.get(0).setEnabled(true);
            }
            if (mediaStream.videoTracks != null && !mediaStream.videoTracks.isEmpty()) {
                mediaStream.videoTracks.get(0).addSink(remoteRenderer);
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

        // Handles both the receiver's own track and the tracks of any streams that come with it,
        // so a remote video track can be attached through either path. Nothing is attached once
        // release has nulled the renderer.
        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
            if (receiver != null && receiver.track() != null) {
                MediaStreamTrack mediaStreamTrack = receiver.track();
                if (mediaStreamTrack instanceof VideoTrack) {
                    VideoTrack remoteVideoTrack = (VideoTrack) mediaStreamTrack;
                    if (remoteRenderer != null) {
                        remoteVideoTrack.addSink(remoteRenderer);
                        remoteVideoTrack.setEnabled(true);
                    }
                } else {
                    MediaStreamTrack mediaStreamTrack1 = receiver.track();
                    if (mediaStreamTrack1 instanceof AudioTrack) {
                        AudioTrack remoteAudioTrack = (AudioTrack) mediaStreamTrack1;
                        remoteAudioTrack.setEnabled(true);
                    }
                }
            }


            if (mediaStreams != null) {
                for (MediaStream mediaStream : mediaStreams) {

                    if (mediaStream.videoTracks != null && !mediaStream.videoTracks.isEmpty()) {
                        VideoTrack remoteVideoTrack = mediaStream.videoTracks.get(0);
                        if (remoteRenderer != null) {
                            remoteVideoTrack.addSink(remoteRenderer);
                            remoteVideoTrack.setEnabled(true);
                        }

                    }

                    if (mediaStream.audioTracks != null && !mediaStream.audioTracks.isEmpty()) {
                        mediaStream.audioTracks.get(0).setEnabled(true);
                    }

                }
            }
        }
    };

    /**
     * Sends {"eventName":"__offer","sdp":...} over whichever signalling manager init selected. If
     * neither is set, the offer is dropped silently.
     */
    private void sendOfferDataToRoom(String sdpStr) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("eventName", EVENT_NAME_OFFER);
        jsonMap.put("sdp", sdpStr);
        JSONObject jsonObject = new JSONObject(jsonMap);
        if (remoteManager != null) {
            remoteManager.sendJsonDataToRoom(jsonObject.toString());
        } else {
            if (socketManager != null) {
                socketManager.sendJsonDataToRoom(jsonObject.toString());
            }
        }
    }

    /**
     * The same shape as the offer message, using the answer event name.
     */
    private void sendAnswerDataToRoom(String sdpStr) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("eventName", EVENT_NAME_ANSWER);
        jsonMap.put("sdp", sdpStr);
        JSONObject jsonObject = new JSONObject(jsonMap);
        if (remoteManager != null) {
            remoteManager.sendJsonDataToRoom(jsonObject.toString());
        } else {
            if (socketManager != null) {
                socketManager.sendJsonDataToRoom(jsonObject.toString());
            }
        }
    }

    /**
     * The payload carries the candidate's sdpMid, sdpMLineIndex and sdp under the same field names
     * IceCandidate uses, so the receiving side can rebuild the candidate from them.
     */
    private void sendIceDataToRoom(IceCandidate iceCandidate) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("eventName", EVENT_NAME_ICE);
        jsonMap.put("sdpMid", iceCandidate.sdpMid);
        jsonMap.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
        jsonMap.put("sdp", iceCandidate.sdp);
        JSONObject jsonObject = new JSONObject(jsonMap);
        if (remoteManager != null) {
            remoteManager.sendJsonDataToRoom(jsonObject.toString());
        } else {
            if (socketManager != null) {
                socketManager.sendJsonDataToRoom(jsonObject.toString());
            }
        }
    }


}
