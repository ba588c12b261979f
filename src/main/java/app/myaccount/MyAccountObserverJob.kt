/*
 * Collects the view model's performer profile flow and fills the account screen from each non-null
 * value: name, username subtitle, stats, about text and avatar.
 */
package app.myaccount

import android.view.View
import com.bumptech.glide.Glide
import com.valmelin.android.R
import com.valmelin.android.home.presentation.myaccount.MyAccountFragment
import kotlinx.coroutines.flow.collect

internal suspend fun MyAccountFragment.MyAccountObserverJob() {
  this.viewModel.performerProfileFlow.collect { profileModel ->
    profileModel ?: return@collect

    binding.tvSubtitle.text =
      this.resources
        .getString(R.string.my_account_username_format)
        .format(profileModel.userName)

    binding.nameVal.text = profileModel.displayName
    binding.statSecond.setStatValue(profileModel.totalLikes)

    // Set follower count
    binding.statFirst.setStatValue(profileModel.followerCount.toString())

    val title = profileModel.about
    // Set title
    binding.tvDescription.text = title

    // Both the description and its heading are hidden when the about text is blank, which includes
    // text that is only whitespace.
    binding.tvDescription.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
    binding.tvTitle.visibility = if (title.isBlank()) View.GONE else View.VISIBLE

    // centerCrop fills the avatar view and crops any overflow instead of letterboxing.
    Glide.with(this.requireContext())
      .load(profileModel.profilePicture)
      .placeholder(R.drawable.ic_goplay)
      .centerCrop()
      .into(binding.avatarImage)
  }
}
