/*
 * Builds a new PostEventUseCase on every get, around the PostEventRepository obtained from
 * postEventRepositoryProvider. The repository is looked up only when get runs, not when this
 * provider is constructed.
 */
package app.constants;

import javax.inject.Provider;

import app.domain.repository.PostEventRepository;
import app.domain.usecase.PostEventUseCase;

public final class PostEventRepositoryProvider implements Provider {
    public final Tags module;
    public final Provider<PostEventRepository> postEventRepositoryProvider;

    public PostEventRepositoryProvider(Tags module,
                                       Provider<PostEventRepository> postEventRepositoryProvider) {
        this.module = module;
        this.postEventRepositoryProvider = postEventRepositoryProvider;
    }

    @Override
    public Object get() {
        return new PostEventUseCase(
                postEventRepositoryProvider.get());
    }
}
