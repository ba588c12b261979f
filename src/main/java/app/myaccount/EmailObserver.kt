/*
 * Shows the email from the profile's source on the account screen whenever the observed profile
 * changes, and ignores null profiles.
 */
package app.myaccount

import androidx.lifecycle.Observer
import com.valmelin.android.data.models.profile.ProfileModel
import com.valmelin.android.home.presentation.myaccount.MyAccountFragment

class EmailObserver(private val fragment: MyAccountFragment) : Observer<ProfileModel?> {
  override fun onChanged(profile: ProfileModel?) {
    profile ?: return
    fragment.binding.emailVal.text = profile.profileSource.email
  }
}
