// Stand-in for the RTC engine's event handler (io.agora.rtc.IRtcEngineEventHandler, a device/media SDK that does
// not run on a JVM). The stand-in engine calls these on the main thread; every callback does nothing by default.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    // The callbacks' value types; the app passes them on without reading them.
    public static class RtcStats {}
    public static class LocalVideoStats {}
    public static class RemoteVideoStats {}
    public static class RemoteAudioStats {}
    public static class LastmileProbeResult {}

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onLeaveChannel(RtcStats stats) {}

    public void onUserJoined(int uid, int elapsed) {}

    public void onUserOffline(int uid, int reason) {}

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {}

    public void onLastmileQuality(int quality) {}

    public void onLastmileProbeResult(LastmileProbeResult result) {}

    public void onRtcStats(RtcStats stats) {}

    public void onLocalVideoStats(LocalVideoStats stats) {}

    public void onRemoteVideoStats(RemoteVideoStats stats) {}

    public void onRemoteAudioStats(RemoteAudioStats stats) {}
}
