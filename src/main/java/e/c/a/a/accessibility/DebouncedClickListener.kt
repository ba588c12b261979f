/*
 * Lets a click through to onSingleClick only while a shared flag is set. Each accepted click
 * clears the flag and posts ResetRunnable to set it again after debounceMillis. The flag, handler
 * and delay live in the companion, so one accepted click blocks every instance.
 */
package e.c.a.a.accessibility

import android.os.Handler
import android.view.View

// Ignores further clicks until debounceMillis have passed since the last accepted one.
abstract class DebouncedClickListener : View.OnClickListener {
    companion object {
        @JvmField
        val handler = Handler()
        @JvmField
        var canClick = true
        @JvmField
        var debounceMillis: Long = 500
    }

    override fun onClick(view: View) {
        if (DebouncedClickListener.canClick) {
            DebouncedClickListener.canClick = false
            DebouncedClickListener.handler.postDelayed(DebouncedClickListener.ResetRunnable, DebouncedClickListener.debounceMillis)
            onSingleClick(view)
        }
    }

    /**
     * Subclasses must override this, because the default throws NotImplementedError.
     */
    open fun onSingleClick(v: View): Unit = throw NotImplementedError("not implemented")

    object ResetRunnable : Runnable {
        override fun run(): Unit {
            DebouncedClickListener.canClick = true
        }
    }
}
