package app.invite.lanritor;

import app.streaming.usecase.StreamingVanguardUseCase;
import s0.a.a;

/**
 * Builds InviteLanriTorViewModel from the vanguard use case provider.
 */
public final class ModelFactory implements a {
    public final a<StreamingVanguardUseCase> streamingVanguardUseCaseProvider;

    public ModelFactory(a<StreamingVanguardUseCase> streamingVanguardUseCaseProvider) {
        this.streamingVanguardUseCaseProvider = streamingVanguardUseCaseProvider;
    }

    @Override
    public Object get() {
        // Each call yields a separate view model instance.
        return new InviteLanriTorViewModel(streamingVanguardUseCaseProvider.get());
    }
}
