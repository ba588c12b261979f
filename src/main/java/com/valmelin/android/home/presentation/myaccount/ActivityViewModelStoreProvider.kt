package com.valmelin.android.home.presentation.myaccount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the ViewModelStore of the activity hosting the given fragment.
class ActivityViewModelStoreProvider(
  private val fragment: Fragment,
) : () -> ViewModelStore {

  /**
   * Throws IllegalStateException when the fragment is not attached to an activity.
   */
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
