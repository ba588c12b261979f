package app.auth.common;

import com.valmelin.android.auth.ui.AuthenticationActivity;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Resolver provider for IntentKey.AuthenticationActivityKey.
 */
public final class AuthenticationCompanionProvider implements Provider {
    public final AuthStub module;

    public AuthenticationCompanionProvider(AuthStub module) {
        this.module = module;
    }

    /**
     * Returns the object held in the static AuthenticationActivity.Companion field, not a new
     * instance per call.
     */
    @Override
    public Object get() {
        AuthenticationActivity.Companion companion = AuthenticationActivity.Companion;
        Objects.requireNonNull(companion, "Cannot return null from a non-@Nullable @Provides method");
        return companion;
    }
}
