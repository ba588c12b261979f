package com.valmelin.android.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * A lifecycle observer that runs the given actions when the source lifecycle resumes or pauses.
 **/

class ComponentLifecycleObserver(sourceLifecycle: Lifecycle) : LifecycleObserver {

    var onResumeAction: (() -> Unit)? = null
    var onPauseAction: (() -> Unit)? = null

    /**
     * Registers itself on construction; actions are read at event time, so a null action means
     * nothing runs.
     */
    init {
        sourceLifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        onPauseAction?.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        onResumeAction?.invoke()
    }

}
