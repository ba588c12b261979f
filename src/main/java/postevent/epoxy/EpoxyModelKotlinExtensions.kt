package postevent.epoxy

import app.ui.epoxy.poststat.PostEventStatViewModel
import com.airbnb.epoxy.EpoxyController

/**
 * Builds a PostEventStatViewModel with modelInitializer, then adds it to this controller.
 */
inline fun EpoxyController.postEventStatViewModel(modelInitializer: PostEventStatViewModel.() -> Unit) {
    PostEventStatViewModel().apply(modelInitializer).addTo(this)
}
