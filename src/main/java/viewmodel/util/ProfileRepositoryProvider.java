/*
 * Builds a new ProfileRepoImpl on every get() from a Json instance and a ProfileApi, each fetched
 * from its own Provider at that moment rather than when this provider is built.
 */
package viewmodel.util;

import javax.inject.Provider;
import kotlinx.serialization.json.Json;

import app.profile.repo.ProfileRepoImpl;
import profile.api.ProfileApi;

public final class ProfileRepositoryProvider implements Provider {

    public final Placeholder module;
    public final Provider<Json> jsonProvider;
    public final Provider<ProfileApi> profileServiceProvider;

    public ProfileRepositoryProvider(Placeholder module, Provider<Json> jsonProvider, Provider<ProfileApi> profileServiceProvider) {
        this.module = module;
        this.jsonProvider = jsonProvider;
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public Object get() {
        // The Json provider is called before the API provider, because Java evaluates arguments
        // from left to right.
        return new ProfileRepoImpl(jsonProvider.get(), profileServiceProvider.get());
    }
}
