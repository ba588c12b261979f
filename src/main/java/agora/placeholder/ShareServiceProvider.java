/*
 * Each get() call returns a newly built RemoteStatsRegistry, typed as Object because the Provider
 * is declared without a type argument.
 */
package agora.placeholder;

import agora.stats.RemoteStatsRegistry;

public final class ShareServiceProvider implements javax.inject.Provider {
    public final AgoraPlaceholder module;

    public ShareServiceProvider(AgoraPlaceholder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new RemoteStatsRegistry();
    }
}
