/*
 * Runs a block in a child coroutine each time the lifecycle reaches the given state, and cancels
 * that coroutine when the lifecycle falls back below it. The caller stays suspended until the
 * lifecycle is destroyed or the caller itself is cancelled. An observer is registered on the main
 * thread. It shares the current job through local variables with a finally block that cancels the
 * job and removes the observer.
 */
package com.valmelin.android.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

suspend fun Lifecycle.repeatOnLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    // INITIALIZED is rejected with IllegalArgumentException before anything is registered.
    require(state !== Lifecycle.State.INITIALIZED)

    if (currentState == Lifecycle.State.DESTROYED) {
        return // Nothing to do
    }

    coroutineScope {
        // addObserver and removeObserver are called on the main dispatcher; immediate skips a
        // re-dispatch when the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            // State is checked again because the lifecycle may have been destroyed while switching
            // threads.
            if (currentState == Lifecycle.State.DESTROYED) {
                return@withContext// Nothing to do
            }

            // Suspends until the lifecycle is destroyed or this coroutine is cancelled
            var launchedJob: Job? = null
            var observer: LifecycleEventObserver? = null
            try {
                // Only ON_DESTROY resumes this continuation; cancelling the caller instead throws
                // out of it into the finally block.
                suspendCancellableCoroutine<Unit> { cont: CancellableContinuation<Unit> ->
                    val startWorkEvent: Lifecycle.Event? = when (state) {
                        // For example, STARTED launches on ON_START and cancels on ON_STOP, so the
                        // block restarts from scratch on every return to STARTED.
                        Lifecycle.State.CREATED -> ON_CREATE
                        Lifecycle.State.STARTED -> ON_START
                        Lifecycle.State.RESUMED -> ON_RESUME
                        else -> null
                    }
                    val cancelWorkEvent: Lifecycle.Event? = when (state) {
                        Lifecycle.State.CREATED -> ON_DESTROY
                        Lifecycle.State.STARTED -> ON_STOP
                        Lifecycle.State.RESUMED -> ON_PAUSE
                        else -> null
                    }
                    val newObserver = LifecycleEventObserver { _, event ->
                        if (event === startWorkEvent) {
                            // Launching in the enclosing coroutineScope makes the block a child,
                            // so the scope waits for it or cancels it with the caller.
                            launchedJob = this@coroutineScope.launch(block = block)
                            return@LifecycleEventObserver
                        }
                        if (event === cancelWorkEvent) {
                            launchedJob?.cancel()
                            launchedJob = null
                        }
                        // With CREATED, ON_DESTROY also matches cancelWorkEvent, so the job is
                        // cancelled before the continuation resumes.
                        if (event === ON_DESTROY) {
                            cont.resume(Unit)
                        }
                    }
                    observer = newObserver
                    addObserver(newObserver)
                }
            } finally {
                // This cleanup runs on both destruction and cancellation, so no job or observer
                // outlives the call.
                launchedJob?.cancel()
                observer?.let { removeObserver(it) }
            }
        }
    }
}
