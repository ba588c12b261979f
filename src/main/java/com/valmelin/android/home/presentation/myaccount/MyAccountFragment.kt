/*
 * Shows the account screen: it inflates the binding, puts the app version in the header, builds
 * two card dialogs (a logout confirmation and an instant-payout no-access notice), and connects
 * the buttons to navigation targets or MyAccountAction calls. The view model comes from the
 * activity's ViewModelStore, so its profile data is shared with the host activity. The profile is
 * requested again on every resume. The profile LiveData is watched through EmailObserver while the
 * view exists, and its observers are removed in onDestroyView. Each time the view is created, a
 * page-loaded analytics event goes to the injected listener.
 */
package com.valmelin.android.home.presentation.myaccount

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valmelin.android.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import analytics.events.AnalyticsEventBase
import analytics.events.EventListener
import analytics.events.MyAccountPageLoadedEvent
import app.di.viewmodel.MapViewModelFactory
import app.ui.binding.MyAccountBinding
import app.datastore.HomeActivityViewModel
import app.ui.dialog.CommonErrorDialogView
import app.ui.dialog.PositiveNegativeDialogView
import app.myaccount.EmailObserver
import app.myaccount.MyAccountObserverJob
import app.ui.icons.IconResource
import app.spot.illustration.SpotIllustration
import aloha.card.AlohaCard as AlohaCardController
import aloha.card.ExpandedCard
import com.valmelin.android.home.presentation.HomeActivity
import unnamed.MyAccountAction

class MyAccountFragment : DaggerFragment() {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  lateinit var binding: MyAccountBinding

  @Inject
  lateinit var valmeLinEventsTracker : EventListener

  /**
   * Both controllers are assigned in onViewCreated. Their button listeners call dismiss on the
   * controller itself, which works because a click can only happen after the assignment has
   * finished.
   */
  lateinit var logoutDialogController: AlohaCardController
  lateinit var payoutNoAccessController: AlohaCardController

  lateinit var childInjector: DispatchingAndroidInjector<Any>

  override fun androidInjector(): AndroidInjector<Any> = childInjector


  @Inject
  internal lateinit var viewModelFactory: MapViewModelFactory

  // Shared with the hosting activity through the activity's ViewModelStore.
  val viewModel: HomeActivityViewModel by createViewModelLazy(
    HomeActivityViewModel::class,
    ActivityViewModelStoreProvider(this),
    { viewModelFactory }
  )

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = MyAccountBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // This runs on each resume, not only when the view is created, so the profile is fetched again
    // whenever the screen returns to the foreground, for example after coming back from the
    // edit-profile destination.
    viewModel.queryProfile()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    with(binding) {

      // If the package lookup fails, versionName is null and that null is passed to the header
      // format string as is.
      val versionName = try {
        val packageInfo = requireContext().packageManager.getPackageInfo(
            requireContext().packageName,
            0
        )
        packageInfo.versionName
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
      }

      tvHeader.text = SpannableString(
          getString(R.string.my_account_version, versionName)
      )

      // This card is attached to the activity's android.R.id.content view, so it covers the whole
      // window. The payout card below is attached to this screen's rootView instead.
      logoutDialogController = AlohaCardController(ExpandedCard(
          PositiveNegativeDialogView(requireContext()).apply {
            setContent(
                getString(R.string.logout_dialog_title),
                getString(R.string.logout_dialog_desc),
                null
            )
            setPositiveButtonText(context.getString(R.string.dialog_yes))
            // The card is dismissed before switching to the auth activity. The cast fails with
            // ClassCastException if the host activity is not a HomeActivity.
            setPositiveButtonClickListener {
              logoutDialogController.dismiss()
              (requireActivity() as HomeActivity).goToAuthActivity()
            }
            setNegativeButtonText(context.getString(R.string.dialog_no))
            setNegativeButtonClickListener {
              logoutDialogController.dismiss()
            }
          }, this@MyAccountFragment.requireActivity().findViewById<ViewGroup>(android.R.id.content)
      ))


      payoutNoAccessController =
          AlohaCardController(ExpandedCard(
              CommonErrorDialogView(requireContext()).apply {
                setContent(
                    resources.getString(R.string.instant_payout_no_access_title),
                    resources.getString(R.string.instant_payout_no_access_description),
                    SpotIllustration.COMMON_SPOT_HERO_ERROR_DATA_LOADING,
                    resources.getString(R.string.instant_payout_no_access_cta)
                )
                setCTAClickListener {
                  payoutNoAccessController.dismiss()
                }
              }, rootView
          ))


      appCompatImageButton.setOnClickListener {
        requireActivity().onBackPressed()
      }


      tvCta.setOnClickListener {
        findNavController().navigate(R.id.action_myAccountFragment_to_editProfileFragment)
      }

      actionButton.setOnClickListener {
        MyAccountAction(0, this@MyAccountFragment).invoke()
      }

      ctaPrimary.setItemClickListener {
        MyAccountAction(1, this@MyAccountFragment).invoke()
      }

      ctaSecondary.setOnClickListener {
        findNavController().navigate(R.id.action_myAccountFragment_to_eventReportFragment)
      }
      // The observer is bound to viewLifecycleOwner, so it only receives updates while the view
      // exists.
      viewModel.profileLiveData.observe(viewLifecycleOwner, EmailObserver(this@MyAccountFragment))

    }

    with(binding) {
      statSecond.setIcon(IconResource.ACTIONS_16_LIKE)
      statFirst.setIcon(IconResource.LABEL_16_USER)
    }

    // Launched in the view's lifecycle scope, so the coroutine is cancelled when the view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      MyAccountObserverJob()
    }

    // This reads the flow's value at view creation. If no profile has arrived yet, the event gets
    // an empty user name.
    trackEvent(
        MyAccountPageLoadedEvent(viewModel.performerProfileFlow.value?.userName ?: "")
    )
  }


  override fun onDestroyView() {
    // Removes every observer owned by this view's lifecycle owner before the view is torn down,
    // matching the observe call in onViewCreated.
    viewModel.profileLiveData.removeObservers(viewLifecycleOwner)
    super.onDestroyView()
  }


  /**
   * Passes any analytics event to the injected listener. In this class it is called only for the
   * page-loaded event.
   */
  fun trackEvent(event: AnalyticsEventBase) {
    valmeLinEventsTracker.onEvent(event)
  }
}
