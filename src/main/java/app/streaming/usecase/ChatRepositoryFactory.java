package app.streaming.usecase;

import com.valmelin.android.streaming.domain.events.ChatMessages;

import javax.inject.Provider;

/**
 * Builds a new StreamingChatUseCase on every get() and caches nothing.
 */
public final class ChatRepositoryFactory implements Provider {
    public final Provider<StreamingRepository> streamingRepositoryProvider;

    public final Provider<u0.a.l2.f<ChatMessages>> chatMessagesProvider;

    public final Provider<u0.b.o.a> coroutineScopeProvider;

    public ChatRepositoryFactory(Provider<StreamingRepository> streamingRepositoryProvider, Provider<u0.a.l2.f<ChatMessages>> chatMessagesProvider, Provider<u0.b.o.a> coroutineScopeProvider) {
        this.streamingRepositoryProvider = streamingRepositoryProvider;
        this.chatMessagesProvider = chatMessagesProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public Object get() {
        // Each provider is asked once per call, in argument order, and a throwing provider stops
        // construction.
        StreamingRepository streamingRepository = streamingRepositoryProvider.get();
        u0.a.l2.f<ChatMessages> chatMessages = chatMessagesProvider.get();
        u0.b.o.a coroutineScope = coroutineScopeProvider.get();
        return new StreamingChatUseCase(streamingRepository, chatMessages, coroutineScope);
    }
}
