// Stand-in for the RTC engine's constants (io.agora.rtc.Constants, a device/media SDK that does not run on a JVM).
// Only the values the app reads.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    /** Reasons given to onUserOffline. */
    public static final int USER_OFFLINE_QUIT = 0;
    public static final int USER_OFFLINE_DROPPED = 1;

    /** Remote audio/video states and reasons given to onRemote*StateChanged. */
    public static final int REMOTE_STATE_STOPPED = 0;
    public static final int REMOTE_STATE_DECODING = 2;
    public static final int REMOTE_REASON_REMOTE_MUTED = 5;
    public static final int REMOTE_REASON_REMOTE_UNMUTED = 6;
}
