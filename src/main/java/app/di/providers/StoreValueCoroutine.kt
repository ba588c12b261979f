package app.di.providers

import p0.l.b.e.a

internal suspend fun a.storeValue(key: p0.l.b.e.d.a, value: Any?) {
    // The cast throws when value is null or is not a Boolean.
    d(key, value as Boolean)
}
