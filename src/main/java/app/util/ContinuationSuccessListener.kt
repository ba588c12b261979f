/*
 * Resumes a suspended coroutine with a Play services task's successful result. Resuming a
 * continuation twice throws.
 */
package app.util

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationSuccessListener<TResult>(private val continuation: CancellableContinuation<TResult>) :
    OnSuccessListener<TResult> {

    override fun onSuccess(result: TResult) {
        continuation.resume(result)
    }
}
