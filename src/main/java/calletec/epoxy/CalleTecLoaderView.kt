/*
 * Wraps a Lottie loading animation in a frame: the constructor inflates the loader layout, adds it
 * as the only child and keeps a reference to it as loaderView.
 */
package calletec.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.valmelin.android.R

class CalleTecLoaderView : FrameLayout {

    private val loaderView : LottieAnimationView

    constructor(c: Context) : super(c, null, 0) {
        val view = LayoutInflater.from(context).inflate(
                R.layout.chip_gift_history_loader,
                this,
                false
        )
        addView(view)
        // The cast requires the loader layout's root to be a LottieAnimationView; any other root
        // throws a ClassCastException here.
        loaderView = view as LottieAnimationView
    }
}
