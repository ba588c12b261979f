/*
 * Supplies the RemoteConfigSource that config reads go through.
 */
package app.remoteconfig.provider

import app.remoteconfig.source.RemoteConfigSource

interface SourceProvider {
    val source: RemoteConfigSource
}
