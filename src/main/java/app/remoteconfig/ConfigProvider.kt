/*
 * Exposes a SourceProvider, which gives callers access to the remote config source.
 */
package app.remoteconfig

import app.remoteconfig.provider.SourceProvider

interface ConfigProvider {
    val sourceProvider: SourceProvider
}
