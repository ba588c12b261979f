/*
 * Creates PostEventRepoImpl from the EventReportApi service alone. Unlike the other repository
 * builders here it takes no Json instance, and each get makes a new repository.
 */
package app.constants;

import javax.inject.Provider;

import event.repo.PostEventRepoImpl;
import app.performer.api.EventReportApi;

public final class PostEventUseCaseProvider implements Provider {
    public final Tags module;
    public final Provider<EventReportApi> serviceProvider;

    public PostEventUseCaseProvider(Tags module, Provider<EventReportApi> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        return new PostEventRepoImpl(
                serviceProvider.get()
        );
    }
}
