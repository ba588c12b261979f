package app.dalvelio.info

import android.view.View
import com.valmelin.android.home.presentation.dalvelio.info.DalveLioInfoFragment
import p0.h.b.f

class BackClickListener(private val fragment: DalveLioInfoFragment) : View.OnClickListener {

    /**
     * The clicked view is ignored; only the fragment passed in is used.
     */
    override fun onClick(v: View?) {
        f.F(fragment).h()
    }
}
