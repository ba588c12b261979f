// Stand-in for the RTC engine (io.agora.rtc.RtcEngine, a device/media SDK with native libraries that cannot run on
// a JVM). It keeps the channels of this process in memory: an engine that joins a channel is told of the
// broadcasters already in it, and they of it; leaving, muting the local audio and the remote subscriptions are
// reported to the event handlers the same way, on the main thread. Views are plain SurfaceView/TextureView.
// Further create() calls stand for other devices in the same channel; destroy() releases every engine, as the
// real SDK's one engine per process is released.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtc.video.WatermarkOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RtcEngine {
    /** Error codes returned by the calls below (0 is success). */
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_NOT_INITIALIZED = -7;
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Random RANDOM = new Random();

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean destroyed;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private int audioProfile;
    private int audioScenario;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private boolean allRemoteVideoMuted;
    private final Set<Integer> remoteAudioMuted = new HashSet<>();
    private final Set<Integer> remoteVideoMuted = new HashSet<>();
    private final Set<Integer> remoteVideoDecoded = new HashSet<>();
    private boolean beautyEnabled;
    private VideoEncoderConfiguration encoderConfiguration =
            new VideoEncoderConfiguration(new VideoEncoderConfiguration.VideoDimensions(640, 360),
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
    private VideoCanvas localCanvas;

    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        RtcEngine engine = new RtcEngine(handler);
        ENGINES.add(engine);
        return engine;
    }

    public static synchronized void destroy() {
        for (RtcEngine engine : new ArrayList<>(ENGINES)) {
            engine.leaveChannel();
            engine.destroyed = true;
        }
        ENGINES.clear();
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public int setChannelProfile(int profile) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        synchronized (RtcEngine.class) {
            boolean wasVisible = isVisible();
            clientRole = role;
            if (channel != null && wasVisible != isVisible()) {
                for (RtcEngine peer : peers()) {
                    if (isVisible()) peer.onPeerJoined(this);
                    else peer.onPeerLeft(this, Constants.USER_OFFLINE_QUIT);
                }
            }
        }
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public int enableVideo() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (configuration == null) return ERR_INVALID_ARGUMENT;
        encoderConfiguration = configuration;
        return 0;
    }

    /**
     * This stub only sets a flag and opens no camera, whereas the Agora SDK starts the local video
     * preview here.
     */
    public int startPreview() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        previewing = true;
        return 0;
    }

    /**
     * The stub checks its arguments and returns 0 without drawing any watermark.
     */
    public int addVideoWatermark(String watermarkUrl, WatermarkOptions options) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (watermarkUrl == null || options == null) return ERR_INVALID_ARGUMENT;
        return 0;
    }

    /**
     * The options argument is ignored; only the on/off flag is kept for tests to read back.
     */
    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        beautyEnabled = enabled;
        return 0;
    }

    public int switchCamera() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        frontCamera = !frontCamera;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        localCanvas = canvas;
        return 0;
    }

    /**
     * The SDK would bind this canvas to the remote user's video, but the stub checks it for null
     * and otherwise ignores it.
     */
    public int setupRemoteVideo(VideoCanvas canvas) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (canvas == null) return ERR_INVALID_ARGUMENT;
        return 0;
    }

    /**
     * Unlike the SDK, which authenticates with the token, this stub ignores both the token and
     * optionalInfo, so any token is accepted.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (channelName == null || channelName.isEmpty()) return ERR_INVALID_ARGUMENT;
        synchronized (RtcEngine.class) {
            if (channel != null) return ERR_JOIN_CHANNEL_REJECTED;
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            joinedAt = SystemClock.elapsedRealtime();
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            final String joined = channelName;
            final int joinedUid = uid;
            post(() -> handler.onJoinChannelSuccess(joined, joinedUid, 0));
            for (RtcEngine peer : members) {
                if (peer.isVisible()) onPeerJoined(peer);
                if (isVisible()) peer.onPeerJoined(this);
            }
            members.add(this);
        }
        return 0;
    }

    public int leaveChannel() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        synchronized (RtcEngine.class) {
            if (channel == null) return 0;
            List<RtcEngine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) CHANNELS.remove(channel);
                if (isVisible()) {
                    for (RtcEngine peer : members) peer.onPeerLeft(this, Constants.USER_OFFLINE_QUIT);
                }
            }
            channel = null;
            remoteVideoDecoded.clear();
            post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        synchronized (RtcEngine.class) {
            localAudioMuted = muted;
            if (channel != null && isVisible()) {
                for (RtcEngine peer : peers()) peer.reportAudioState(this);
            }
        }
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        synchronized (RtcEngine.class) {
            if (muted) remoteAudioMuted.add(uid);
            else remoteAudioMuted.remove(uid);
            RtcEngine peer = peer(uid);
            if (peer != null) reportAudioState(peer);
        }
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        synchronized (RtcEngine.class) {
            if (muted) remoteVideoMuted.add(uid);
            else remoteVideoMuted.remove(uid);
            RtcEngine peer = peer(uid);
            if (peer != null) reportVideoState(peer);
        }
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        synchronized (RtcEngine.class) {
            allRemoteAudioMuted = muted;
            remoteAudioMuted.clear();
            for (RtcEngine peer : peers()) if (peer.isVisible()) reportAudioState(peer);
        }
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        synchronized (RtcEngine.class) {
            allRemoteVideoMuted = muted;
            remoteVideoMuted.clear();
            for (RtcEngine peer : peers()) if (peer.isVisible()) reportVideoState(peer);
        }
        return 0;
    }

    // What a test reads back: the state the app's calls left in this engine.
    public int getAudioProfile() { return audioProfile; }
    public int getAudioScenario() { return audioScenario; }
    public int getClientRole() { return clientRole; }
    public boolean isPreviewing() { return previewing; }
    public boolean isFrontCamera() { return frontCamera; }
    public boolean isLocalAudioMuted() { return localAudioMuted; }
    public boolean isBeautyEnabled() { return beautyEnabled; }
    public VideoCanvas getLocalCanvas() { return localCanvas; }
    public String getChannel() { synchronized (RtcEngine.class) { return channel; } }

    // In a live broadcast only broadcasters are seen by the others.
    private boolean isVisible() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION
                || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private List<RtcEngine> peers() {
        List<RtcEngine> result = new ArrayList<>();
        List<RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
        if (members != null) {
            for (RtcEngine member : members) if (member != this) result.add(member);
        }
        return result;
    }

    private RtcEngine peer(int uid) {
        for (RtcEngine peer : peers()) if (peer.uid == uid) return peer;
        return null;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private void onPeerJoined(RtcEngine peer) {
        final int peerUid = peer.uid;
        final int elapsed = elapsed();
        post(() -> handler.onUserJoined(peerUid, elapsed));
        reportAudioState(peer);
        reportVideoState(peer);
    }

    private void onPeerLeft(RtcEngine peer, int reason) {
        final int peerUid = peer.uid;
        remoteVideoDecoded.remove(peerUid);
        post(() -> handler.onUserOffline(peerUid, reason));
    }

    private void reportAudioState(RtcEngine peer) {
        final int peerUid = peer.uid;
        final int elapsed = elapsed();
        final int state;
        final int reason;
        if (peer.localAudioMuted) {
            state = Constants.REMOTE_STATE_STOPPED;
            reason = Constants.REMOTE_REASON_REMOTE_MUTED;
        } else if (allRemoteAudioMuted || remoteAudioMuted.contains(peerUid)) {
            state = Constants.REMOTE_STATE_STOPPED;
            reason = 3; // muted locally
        } else {
            state = Constants.REMOTE_STATE_DECODING;
            reason = Constants.REMOTE_REASON_REMOTE_UNMUTED;
        }
        post(() -> handler.onRemoteAudioStateChanged(peerUid, state, reason, elapsed));
    }

    private void reportVideoState(RtcEngine peer) {
        final int peerUid = peer.uid;
        final int elapsed = elapsed();
        if (!peer.videoEnabled) {
            post(() -> handler.onRemoteVideoStateChanged(peerUid, Constants.REMOTE_STATE_STOPPED,
                    Constants.REMOTE_REASON_REMOTE_MUTED, elapsed));
            return;
        }
        if (allRemoteVideoMuted || remoteVideoMuted.contains(peerUid)) {
            post(() -> handler.onRemoteVideoStateChanged(peerUid, Constants.REMOTE_STATE_STOPPED, 3, elapsed));
            return;
        }
        if (remoteVideoDecoded.add(peerUid)) {
            final VideoEncoderConfiguration.VideoDimensions size = peer.encoderConfiguration.dimensions;
            post(() -> handler.onFirstRemoteVideoDecoded(peerUid, size.width, size.height, elapsed));
        }
        post(() -> handler.onRemoteVideoStateChanged(peerUid, Constants.REMOTE_STATE_DECODING,
                Constants.REMOTE_REASON_REMOTE_UNMUTED, elapsed));
    }

    /**
     * The Agora SDK delivers its handler callbacks on an SDK thread. This stub instead posts every
     * callback to the main looper, so a callback runs only after the caller's current main-thread
     * task ends. With a null handler, every callback is dropped.
     */
    private void post(Runnable callback) {
        if (handler == null) return;
        mainHandler.post(callback);
    }
}
