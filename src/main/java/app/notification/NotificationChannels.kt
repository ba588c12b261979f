package app.notification

import app.common.channelIdOf

object NotificationChannels {

    /**
     * Three fixed entries, each built by channelIdOf from two strings.
     */
    val CHANNELS: List<Channel> = listOf(
            channelIdOf("Default", "Notifications"),
                    channelIdOf("Promotion", "Promotions"),
                    channelIdOf("UpcomingEvent", "Upcoming events")
            )
}
