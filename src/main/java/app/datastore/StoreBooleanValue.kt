/*
 * Writes one Boolean into a MutablePreferences through a suspend lambda of arity two. invoke calls
 * create, which builds a fresh instance with the same value and key and stores the first argument
 * as its receiver, then runs invokeSuspend on that instance straight away with a successful Unit
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.datastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Suspend lambda that writes [value] as a Boolean under [key] in the preferences it receives. */
internal class StoreBooleanValue(
    val value: Any?,
    val key: Preferences.Key<Boolean>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Set only by create; invokeSuspend casts it to MutablePreferences, so any other receiver
     * fails with a cast error.
     */
    var preferences: Any? = null

    // Runs the body directly for the given preferences receiver.
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as StoreBooleanValue).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, before any write.
        result.getOrThrow()
        (this.preferences as MutablePreferences)[key] = value as Boolean
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance for each call keeps each receiver's state apart from this one.
        val createCoroutine = StoreBooleanValue(this.value, key, completion)
        createCoroutine.preferences = value
        return createCoroutine as Continuation<Unit>
    }
}
