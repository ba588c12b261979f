package com.valmelin.android.home.presentation.myaccount

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.valmelin.android.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import analytics.events.AnalyticsEventBase
import analytics.events.EventListener
import analytics.events.MyAccountPageLoadedEvent
import app.di.viewmodel.MapViewModelFactory
import modules.app.core.ui.databinding.HomeMyAccountFragmentBinding
import app.datastore.HomeActivityViewModel
import app.ui.dialog.CommonErrorDialogView
import app.ui.dialog.PositiveNegativeDialogView
import app.myaccount.EmailObserver
import app.ui.icons.IconResource
import app.spot.illustration.SpotIllustration
import modules.design.system.widgets.card.AlohaCardController
import aloha.card.ExpandedCard

class MyAccountFragment : DaggerFragment() {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  private lateinit var binding: HomeMyAccountFragmentBinding

  @Inject
  lateinit var valmeLinEventsTracker : EventListener

  lateinit var logoutDialogController: AlohaCardController
  lateinit var payoutNoAccessController: AlohaCardController


  @Inject
  internal lateinit var viewModelFactory: MapViewModelFactory

  // Shared with the hosting activity through the activity's ViewModelStore.
  private val viewModel: HomeActivityViewModel by createViewModelLazy(
    HomeActivityViewModel::class,
    ActivityViewModelStoreProvider(this),
    { viewModelFactory }
  )

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = HomeMyAccountFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the profile is reloaded each time this screen returns to the
    // foreground.
    viewModel.refreshProfile()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    with(binding) {

      // If the package lookup fails, versionName is null and the version string is formatted with
      // null in place of a name.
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

      myAccountVersion.text = SpannableString(
          getString(R.string.my_account_version, versionName)
      )

      // Attached to the activity's content view, so the logout card covers the whole window rather
      // than only this fragment.
      logoutDialogController = AlohaCardController(ExpandedCard(
          PositiveNegativeDialogView(requireContext()).apply {
            setTitle(
                getString(R.string.logout_dialog_title),
                getString(R.string.logout_dialog_desc),
                null
            )
            setPositiveButtonText(context.getString(R.string.dialog_yes))
            setPositiveButtonClickListener {
              // Closes the card first so it is not left on screen while logout runs.
              logoutDialogController.dismiss()
              viewModel.logout()
            }
            setNegativeButtonText(context.getString(R.string.dialog_no))
            setNegativeButtonClickListener {
              logoutDialogController.dismiss()
            }
          }, this@MyAccountFragment.requireActivity().findViewById<ViewGroup>(android.R.id.content)
      ))


      // Unlike the logout card, this one is attached to the fragment's own root view.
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
              }, root
          ))


      myAccountCloseBtn.setOnClickListener {
        requireActivity().onBackPressed()
      }


      myAccountEdit.setOnClickListener {
        viewModel.openEditProfile()
      }

      myAccountLogoutButton.setOnClickListener {
        logoutDialogController.show()
      }

      payoutItem.setItemClickListener {
        payoutNoAccessController.show()
      }

      eventReportItem.setOnClickListener {
        viewModel.openEventReport()
      }
      // This observer is also removed explicitly in onDestroyView, besides ending with the view
      // lifecycle.
      viewModel.profileLiveData.observe(viewLifecycleOwner, EmailObserver(this@MyAccountFragment))

    }

    with(binding) {
      likeItem.setIcon(IconResource.ACTIONS_16_LIKE)
      followItem.setIcon(IconResource.LABEL_16_USER)
    }

    // Collection runs in the view lifecycle scope, so it stops when the view is destroyed; a null
    // profile clears the username.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.performerProfile.collect { profile ->
        binding.myAccountUsername.text = profile?.userName
      }
    }

    // Uses the profile value at view creation only; if none is loaded yet, the event carries an
    // empty name.
    trackEvent(
        MyAccountPageLoadedEvent(viewModel.performerProfile.value?.userName ?: "")
    )
  }


  override fun onDestroyView() {
    viewModel.profileLiveData.removeObservers(viewLifecycleOwner)
    super.onDestroyView()
  }


  fun trackEvent(event: AnalyticsEventBase) {
    valmeLinEventsTracker.onEvent(event)
  }
}
