/*
 * Resumes a suspended coroutine by throwing the task's failure exception at its suspension point.
 */
package app.util

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ContinuationFailureListener(private val continuation: CancellableContinuation<*>) :
    OnFailureListener {

    override fun onFailure(it: Exception) {
        continuation.resumeWithException(it)
    }
}
