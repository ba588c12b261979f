/*
 * Creates the ProfileApi implementation with Retrofit's create, using the Retrofit instance its
 * provider yields, and never returns null.
 */
package viewmodel.util;

import javax.inject.Provider;

import profile.api.ProfileApi;

import retrofit2.Retrofit;

public final class ProfileServiceProvider implements Provider {

    public final Placeholder module;
    public final Provider<Retrofit> retrofitProvider;

    public ProfileServiceProvider(Placeholder module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        ProfileApi profileApi = retrofitProvider.get().create(ProfileApi.class);
        // A null from create becomes a NullPointerException here instead of being handed to the
        // caller.
        if (profileApi != null) {
            return profileApi;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
