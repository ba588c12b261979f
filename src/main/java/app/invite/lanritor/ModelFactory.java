/*
 * Defers creation until get() is called. At that point the stored use case provider is asked for
 * an instance, and a new InviteLanriTorViewModel is returned typed as Object.
 */
package app.invite.lanritor;

import app.streaming.usecase.StreamingVanguardUseCase;
import javax.inject.Provider;

/**
 * Builds InviteLanriTorViewModel from the vanguard use case provider.
 */
public final class ModelFactory implements Provider {
    public final Provider<StreamingVanguardUseCase> streamingVanguardUseCaseProvider;

    public ModelFactory(Provider<StreamingVanguardUseCase> streamingVanguardUseCaseProvider) {
        this.streamingVanguardUseCaseProvider = streamingVanguardUseCaseProvider;
    }

    @Override
    public Object get() {
        return new InviteLanriTorViewModel(streamingVanguardUseCaseProvider.get());
    }
}
