/*
 * Each get() call returns a newly built RtcEventDispatcher, typed as Object because the Provider
 * is declared without a type argument.
 */
package agora.placeholder;

import agora.events.RtcEventDispatcher;

public final class ShareDataSourceProvider implements javax.inject.Provider {
    public final AgoraPlaceholder module;

    public ShareDataSourceProvider(AgoraPlaceholder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new RtcEventDispatcher();
    }
}
