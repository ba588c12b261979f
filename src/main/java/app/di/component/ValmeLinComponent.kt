package app.di.component

import com.valmelin.android.ValmeLin

/**
 * Declares no members beyond the inherited q0.a.a<ValmeLin>.
 */
interface ValmeLinComponent : q0.a.a<ValmeLin>
