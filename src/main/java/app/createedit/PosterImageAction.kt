/*
 * Chooses the poster step by isFirstLaunch. On first launch it downloads the view model's
 * posterUrl; otherwise it calls openPosterStream. Each path gets a PosterAction holding this
 * action, with first argument 0 or 1.
 */
package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import unnamed.PosterAction

class PosterImageAction(val fragment: CreateOrEditEventFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.isFirstLaunch) {
            CreateOrEditEventFragment.downloadPosterImage(
                fragment,
                fragment.viewModel.posterUrl,
                PosterAction(0, this)
            )
        } else {
            CreateOrEditEventFragment.openPosterStream(
                fragment,
                PosterAction(1, this)
            )
        }
    }
}
