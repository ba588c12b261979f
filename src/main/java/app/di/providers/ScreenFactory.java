package app.di.providers;

import app.common.support.PreferencesHolder;
import app.streaming.usecase.AgoraStreamingHandler;
import app.streaming.usecase.StreamingChatUseCase;
import app.streaming.usecase.StreamingVanguardUseCase;
import s0.a.a;

/**
 * Factory for StreamingViewModel, built from three streaming use cases plus the preferences
 * holder.
 */
public final class ScreenFactory implements a {
    public final a<AgoraStreamingHandler> agoraStreamingHandlerProvider;

    public final a<StreamingVanguardUseCase> streamingVanguardUseCaseProvider;

    public final a<StreamingChatUseCase> streamingChatUseCaseProvider;

    public final a<PreferencesHolder> preferencesHolderProvider;

    public ScreenFactory(a<AgoraStreamingHandler> agoraStreamingHandlerProvider,
            a<StreamingVanguardUseCase> streamingVanguardUseCaseProvider,
            a<StreamingChatUseCase> streamingChatUseCaseProvider,
            a<PreferencesHolder> preferencesHolderProvider) {
        this.agoraStreamingHandlerProvider = agoraStreamingHandlerProvider;
        this.streamingVanguardUseCaseProvider = streamingVanguardUseCaseProvider;
        this.streamingChatUseCaseProvider = streamingChatUseCaseProvider;
        this.preferencesHolderProvider = preferencesHolderProvider;
    }

    @Override
    public Object get() {
        // All four providers are read on each get(), so each view model receives whatever they
        // return at that call.
        return new StreamingViewModel(agoraStreamingHandlerProvider.get(), streamingVanguardUseCaseProvider.get(), streamingChatUseCaseProvider.get(), preferencesHolderProvider.get());
    }
}
