package e.d.epoxy

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver

/**
 * A class that finds the lifecycle of a context, unwrapping context wrappers until a lifecycle owner is found.
 */
class ContextLifecycleResolver {
    @JvmField
    val poolReferences = ArrayList<LifecycleObserver>(5)

    /**
     * LifecycleOwner is checked first because activities are also ContextWrappers. The result is
     * null when no owner is found in the chain.
     */
    fun findLifecycle(context: Context): Lifecycle? = when (context) {
        is LifecycleOwner -> {
            context.lifecycle
        }
        is ContextWrapper -> {
            val baseContext = context.baseContext
            findLifecycle(baseContext)
        }
        else -> null
    }
}
