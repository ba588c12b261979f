/*
 * A LiveData that delivers each value set once. setValue raises a pending flag, and the wrapping
 * observer clears it atomically before forwarding.
 */
package app.common.support

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Special [MutableLiveData] which can be observed only once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, object : Observer<T> {
            override fun onChanged(it: T) {
                // Only the first wrapper to clear the flag forwards the value, and a re-observe
                // after delivery receives nothing.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
            }
        })
    }

    override fun setValue(t: T?) {
        // postValue also reaches this method on the main thread, so posted values are flagged too.
        pending.set(true)
        super.setValue(t)
    }
}
