/*
 * Zero-argument function object that does nothing when invoked.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

object NoOpUnitLambda: () -> Unit {
    override fun invoke() {

    }

}
