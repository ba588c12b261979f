/*
 * Builds a streaming handler from a watermark configuration, a remote-stats registry, an RTC event
 * dispatcher and a channel of StreamEvent values. Each get call asks all four providers once, in
 * field order. It passes the results positionally to a newly constructed handler. Whether the
 * event channel is shared between handlers depends on how its provider is scoped.
 */
package app.streaming.usecase;

import agora.events.RtcEventDispatcher;
import agora.events.WatermarkConfig;
import agora.stats.RemoteStatsRegistry;
import app.stream.rtc.StreamEvent;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class EventRepositoryFactory implements Provider {
    public final Provider<WatermarkConfig> watermarkConfigProvider;

    public final Provider<RemoteStatsRegistry> remoteStatsRegistryProvider;

    public final Provider<RtcEventDispatcher> rtcEventDispatcherProvider;

    /**
     * The channel the handler receives for StreamEvent values; its capacity and lifetime come from
     * the provider, not from this class.
     */
    public final Provider<Channel<StreamEvent>> streamEventsProvider;

    public EventRepositoryFactory(Provider<WatermarkConfig> watermarkConfigProvider, Provider<RemoteStatsRegistry> remoteStatsRegistryProvider, Provider<RtcEventDispatcher> rtcEventDispatcherProvider, Provider<Channel<StreamEvent>> streamEventsProvider) {
        this.watermarkConfigProvider = watermarkConfigProvider;
        this.remoteStatsRegistryProvider = remoteStatsRegistryProvider;
        this.rtcEventDispatcherProvider = rtcEventDispatcherProvider;
        this.streamEventsProvider = streamEventsProvider;
    }

    @Override
    public Object get() {
        WatermarkConfig watermarkConfig = watermarkConfigProvider.get();
        RemoteStatsRegistry remoteStatsRegistry = remoteStatsRegistryProvider.get();
        RtcEventDispatcher rtcEventDispatcher = rtcEventDispatcherProvider.get();
        Channel<StreamEvent> streamEvents = streamEventsProvider.get();
        return new AgoraStreamingHandler(watermarkConfig, remoteStatsRegistry, rtcEventDispatcher, streamEvents);
    }
}
