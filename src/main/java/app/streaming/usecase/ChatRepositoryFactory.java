/*
 * Assembles a StreamingChatUseCase from a StreamingRepository, a channel of ChatMessages and a
 * Json value. Each get call pulls all three from their providers and builds a new use case. The
 * values are passed positionally, so the constructor's argument order must match.
 */
package app.streaming.usecase;

import com.valmelin.android.streaming.domain.events.ChatMessages;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;
import kotlinx.serialization.json.Json;

public final class ChatRepositoryFactory implements Provider {
    public final Provider<StreamingRepository> streamingRepositoryProvider;

    public final Provider<Channel<ChatMessages>> chatMessagesProvider;

    /**
     * Supplies the Json value passed as the use case's third argument.
     */
    public final Provider<Json> coroutineScopeProvider;

    public ChatRepositoryFactory(Provider<StreamingRepository> streamingRepositoryProvider, Provider<Channel<ChatMessages>> chatMessagesProvider, Provider<Json> coroutineScopeProvider) {
        this.streamingRepositoryProvider = streamingRepositoryProvider;
        this.chatMessagesProvider = chatMessagesProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public Object get() {
        StreamingRepository streamingRepository = streamingRepositoryProvider.get();
        Channel<ChatMessages> chatMessages = chatMessagesProvider.get();
        Json coroutineScope = coroutineScopeProvider.get();
        return new StreamingChatUseCase(streamingRepository, chatMessages, coroutineScope);
    }
}
