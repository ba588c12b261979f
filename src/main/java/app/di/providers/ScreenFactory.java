/*
 * Builds a StreamingViewModel on demand. The constructor only stores four dependency providers,
 * and each get() call pulls one instance from each and passes them, in a fixed order, to a new
 * view model.
 */
package app.di.providers;

import app.common.support.PreferencesHolder;
import app.streaming.usecase.AgoraStreamingHandler;
import app.streaming.usecase.StreamingChatUseCase;
import app.streaming.usecase.StreamingVanguardUseCase;
import app.streaming.ui.StreamingViewModel;
import javax.inject.Provider;

public final class ScreenFactory implements Provider {
    public final Provider<AgoraStreamingHandler> agoraStreamingHandlerProvider;

    public final Provider<StreamingVanguardUseCase> streamingVanguardUseCaseProvider;

    public final Provider<StreamingChatUseCase> streamingChatUseCaseProvider;

    public final Provider<PreferencesHolder> preferencesHolderProvider;

    public ScreenFactory(Provider<AgoraStreamingHandler> agoraStreamingHandlerProvider,
            Provider<StreamingVanguardUseCase> streamingVanguardUseCaseProvider,
            Provider<StreamingChatUseCase> streamingChatUseCaseProvider,
            Provider<PreferencesHolder> preferencesHolderProvider) {
        this.agoraStreamingHandlerProvider = agoraStreamingHandlerProvider;
        this.streamingVanguardUseCaseProvider = streamingVanguardUseCaseProvider;
        this.streamingChatUseCaseProvider = streamingChatUseCaseProvider;
        this.preferencesHolderProvider = preferencesHolderProvider;
    }

    @Override
    public Object get() {
        // The class implements the raw Provider, so this returns Object. Each call creates a new
        // view model, and the four providers are queried at call time rather than at construction,
        // so dependency lookup stays lazy.
        return new StreamingViewModel(agoraStreamingHandlerProvider.get(), streamingVanguardUseCaseProvider.get(), streamingChatUseCaseProvider.get(), preferencesHolderProvider.get());
    }
}
