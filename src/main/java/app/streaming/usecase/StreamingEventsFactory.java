/*
 * Creates a StreamingVanguardUseCase from a StreamingRepository, a MutableSharedFlow of
 * StreamingEvents, a ProfileUseCase and a Json value. get fetches the four dependencies from their
 * providers in that order and passes them straight through. It produces a new use case on every
 * call.
 */
package app.streaming.usecase;

import com.valmelin.android.streaming.domain.events.StreamingEvents;

import profile.usecase.ProfileUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.serialization.json.Json;

public final class StreamingEventsFactory implements Provider {
    public final Provider<StreamingRepository> streamingRepositoryProvider;

    /**
     * The shared flow the use case receives; whether several use cases share one flow depends on
     * this provider's scope.
     */
    public final Provider<MutableSharedFlow<StreamingEvents>> streamingEventsProvider;

    public final Provider<ProfileUseCase> profileUseCaseProvider;

    /**
     * Supplies the Json value passed as the fourth constructor argument.
     */
    public final Provider<Json> coroutineScopeProvider;

    public StreamingEventsFactory(Provider<StreamingRepository> streamingRepositoryProvider, Provider<MutableSharedFlow<StreamingEvents>> streamingEventsProvider, Provider<ProfileUseCase> profileUseCaseProvider, Provider<Json> coroutineScopeProvider) {
        this.streamingRepositoryProvider = streamingRepositoryProvider;
        this.streamingEventsProvider = streamingEventsProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public Object get() {
        StreamingRepository streamingRepository = streamingRepositoryProvider.get();
        MutableSharedFlow<StreamingEvents> streamingEvents = streamingEventsProvider.get();
        ProfileUseCase profileUseCase = profileUseCaseProvider.get();
        Json coroutineScope = coroutineScopeProvider.get();
        return new StreamingVanguardUseCase(streamingRepository, streamingEvents, profileUseCase, coroutineScope);
    }
}
