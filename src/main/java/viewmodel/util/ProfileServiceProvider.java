package viewmodel.util;

import profile.api.ProfileApi;

import x0.b0;

public final class ProfileServiceProvider implements s0.a.a {

    public final Placeholder module;
    public final s0.a.a<b0> retrofitProvider;

    public ProfileServiceProvider(Placeholder module, s0.a.a<b0> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // A null result is never returned. It is turned into a NullPointerException, so callers
        // always get a ProfileApi or an exception.
        ProfileApi profileApi = retrofitProvider.get().b(ProfileApi.class);
        if (profileApi != null) {
            return profileApi;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
