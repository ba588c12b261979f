/*
 * A minimal SourceProvider that only holds the RemoteConfigSource passed to its constructor.
 */
package app.remoteconfig.provider

import app.remoteconfig.source.RemoteConfigSource

class SourceHolder(override val source: RemoteConfigSource) : SourceProvider
