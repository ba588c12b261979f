/*
 * Shows a first-time overlay that removes itself with a fade when the user presses back or touches
 * anywhere on it. onCreate registers the back callback, onCreateView inflates the binding,
 * onViewCreated sends every touch to that same callback, and onDestroyView detaches the touch
 * listener and schedules onDestroyAction. Both binding and the callback are lateinit, so these
 * lifecycle steps must run in this order before either is used.
 */
package app.di.providers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding3.LayoutFtueCleanModeBinding
import com.valmelin.android.R

class CleanModeFirstTimeFragment : Fragment() {

  private lateinit var binding: LayoutFtueCleanModeBinding
  private lateinit var backPressCallback: OnBackPressedCallback
  /**
   * Set by the host; it runs after the view is destroyed, once the activity is at least started,
   * and does nothing by default.
   */
  var onDestroyAction: () -> Unit = {}

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Every touch is consumed by returning true, so nothing underneath receives it, and it closes
    // the overlay just as back does.
    binding.root.setOnTouchListener { _, _ ->
      backPressCallback.handleOnBackPressed()
      true
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Passing this ties the callback to the fragment's lifecycle, so it stops handling back once
    // the fragment is destroyed.
    backPressCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
      parentFragmentManager
          .beginTransaction()
          .setCustomAnimations(R.animator.fade_in, R.animator.fade_out)
          .remove(this@CleanModeFirstTimeFragment)
          .commit()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = LayoutFtueCleanModeBinding.inflate(inflater, container, false)
    return binding.root
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onDestroyView() {
    binding.root.setOnTouchListener(null)
    // Runs the destroy action on the activity's lifecycle scope
    requireActivity().lifecycleScope.launchWhenStarted { onDestroyAction() }
    super.onDestroyView()
  }
}
