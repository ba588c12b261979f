/*
 * Builds an AuthViewModel from four injected providers. Each get call asks every provider for a
 * value and passes the four values to the view model constructor. The providers are set once at
 * construction and never replaced, so their own scoping decides whether two view models share
 * dependencies or each get new ones.
 */
package app.di;

import javax.inject.Provider;

import app.feature.factory.AuthHolder;
import app.feature.factory.LoginUseCase;
import app.feature.factory.LogoutUseCase;
import profile.usecase.ProfileUseCase;

/**
 * Implements the raw Provider type, so get is declared to return Object and callers must cast the
 * result to AuthViewModel.
 */
public final class ServiceFactory implements Provider {
    public final Provider<AuthHolder> dataSourceProvider;
    public final Provider<LoginUseCase> localProvider;
    public final Provider<LogoutUseCase> remoteProvider;
    public final Provider<ProfileUseCase> clientProvider;

    public ServiceFactory(Provider<AuthHolder> dataSourceProvider, Provider<LoginUseCase> localProvider,
                         Provider<LogoutUseCase> remoteProvider, Provider<ProfileUseCase> clientProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        AuthHolder dataSource = dataSourceProvider.get();
        LoginUseCase local = localProvider.get();
        LogoutUseCase remote = remoteProvider.get();
        ProfileUseCase client = clientProvider.get();
        return new AuthViewModel(dataSource, local, remote, client);
    }
}
