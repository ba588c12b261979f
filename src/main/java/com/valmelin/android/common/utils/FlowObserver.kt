/*
 * Collects a flow only between ON_START and ON_STOP of the given owner. Each start launches a
 * fresh collection in the owner's lifecycleScope, and each stop cancels it. A cold flow is
 * therefore collected again from its beginning after every restart.
 */
package com.valmelin.android.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FlowObserver<T>(
    lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    private val collector: suspend (T) -> Unit
) {

    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Because the job runs in lifecycleScope, it is also cancelled when the owner
                    // is destroyed.
                    job = source.lifecycleScope.launch {
                        flow.collect(collector)
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    job?.cancel()
                    // Clearing the job makes a later ON_STOP without a matching start a no-op.
                    job = null;
                }
                else -> {
                    // No-op for other events
                }
            }
        })
    }
}
