package app.streaming.usecase;

import com.valmelin.android.streaming.domain.events.StreamingEvents;

import profile.usecase.ProfileUseCase;

import javax.inject.Provider;

import u0.a.m2.i0;

/**
 * Builds a new StreamingVanguardUseCase on every get(), so one shared instance needs scoping
 * outside this class.
 */
public final class StreamingEventsFactory implements Provider {
    public final Provider<StreamingRepository> streamingRepositoryProvider;

    public final Provider<i0<StreamingEvents>> streamingEventsProvider;

    public final Provider<ProfileUseCase> profileUseCaseProvider;

    public final Provider<u0.b.o.a> coroutineScopeProvider;

    public StreamingEventsFactory(Provider<StreamingRepository> streamingRepositoryProvider, Provider<i0<StreamingEvents>> streamingEventsProvider, Provider<ProfileUseCase> profileUseCaseProvider, Provider<u0.b.o.a> coroutineScopeProvider) {
        this.streamingRepositoryProvider = streamingRepositoryProvider;
        this.streamingEventsProvider = streamingEventsProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public Object get() {
        // All four providers are read before construction, so a provider that throws leaves no
        // partly built use case.
        StreamingRepository streamingRepository = streamingRepositoryProvider.get();
        i0<StreamingEvents> streamingEvents = streamingEventsProvider.get();
        ProfileUseCase profileUseCase = profileUseCaseProvider.get();
        u0.b.o.a coroutineScope = coroutineScopeProvider.get();
        return new StreamingVanguardUseCase(streamingRepository, streamingEvents, profileUseCase, coroutineScope);
    }
}
