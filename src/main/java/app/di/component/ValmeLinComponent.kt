package app.di.component

import com.valmelin.android.ValmeLin
import dagger.android.AndroidInjector

/**
 * Declares no members beyond the inherited q0.a.a<ValmeLin>.
 */
interface ValmeLinComponent : AndroidInjector<ValmeLin>
