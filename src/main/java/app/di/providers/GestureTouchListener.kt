/*
 * Forwards each touch on the view to a GestureDetector built from the activity's gestureListener,
 * and returns whether the detector consumed the event.
 */
package app.di.providers

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.valmelin.android.streaming.ui.StreamingActivity

class GestureTouchListener(
    activity: StreamingActivity
) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(
        activity,
        activity.gestureListener
    )

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
