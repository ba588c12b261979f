package viewmodel.util;

import app.profile.repo.ProfileRepoImpl;
import profile.api.ProfileApi;

public final class ProfileRepositoryProvider implements s0.a.a {

    public final Placeholder module;
    public final s0.a.a<u0.b.o.a> jsonProvider;
    public final s0.a.a<ProfileApi> profileServiceProvider;

    public ProfileRepositoryProvider(Placeholder module, s0.a.a<u0.b.o.a> jsonProvider, s0.a.a<ProfileApi> profileServiceProvider) {
        this.module = module;
        this.jsonProvider = jsonProvider;
        this.profileServiceProvider = profileServiceProvider;
    }

    /**
     * Both providers are asked again on every call, json before the service, and a new
     * ProfileRepoImpl is built each time.
     */
    @Override
    public Object get() {
        return new ProfileRepoImpl(jsonProvider.get(), profileServiceProvider.get());
    }
}
