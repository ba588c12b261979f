/*
 * Exposes HomeActivity's Kotlin companion object as an injectable value. get reads the static
 * HomeActivity.Companion field on each call and guards it with a null check that carries the
 * @Provides message.
 */
package app.constants;

import com.valmelin.android.home.presentation.HomeActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeCompanionProvider implements Provider {
    public final Tags module;

    public HomeCompanionProvider(Tags module) {
        this.module = module;
    }

    @Override
    public Object get() {
        HomeActivity.Companion companion = HomeActivity.Companion;
        Objects.requireNonNull(companion, "Cannot return null from a non-@Nullable @Provides method");
        return companion;
    }
}
