/*
 * Each get() call builds and returns a new WatermarkConfig; the module given to the constructor is
 * stored on a field.
 */
package agora.placeholder;

import agora.events.WatermarkConfig;

public final class ShareCacheProvider implements javax.inject.Provider {
    public final AgoraPlaceholder module;

    public ShareCacheProvider(AgoraPlaceholder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new WatermarkConfig();
    }
}
