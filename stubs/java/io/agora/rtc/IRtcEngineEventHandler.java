// Stand-in for the RTC engine's event handler (io.agora.rtc.IRtcEngineEventHandler, a device/media SDK that does
// not run on a JVM). The stand-in engine calls these on the main thread; every callback does nothing by default.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
        public int users;
    }

    public static class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
    }

    public static class RemoteVideoStats {
        public int uid;
        public int width;
        public int height;
    }

    public static class RemoteAudioStats {
        public int uid;
        public int quality;
    }

    public static class LastmileProbeResult {
        public short state;
        public int rtt;
    }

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
