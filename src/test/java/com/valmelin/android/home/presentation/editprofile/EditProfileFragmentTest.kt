/*
 * Robolectric tests of profile editing reached from My Account: saving valid values, field rules
 * and a server refusal, and picking, cropping and uploading a new picture. openEditProfile opens
 * My Account, taps its call to action, and waits until the username field is filled from the
 * profile. fill writes the name into addressInput, the username into notesInput and, when given,
 * the about text into nameInput. Results are checked both on screen and in the backend's performer
 * record that performer() reads.
 */
package com.valmelin.android.home.presentation.editprofile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import com.valmelin.android.TestKit.click
import com.valmelin.android.home.presentation.myaccount.AccountSteps.loadedImage
import com.valmelin.android.home.presentation.myaccount.AccountSteps.openMyAccount
import com.valmelin.android.home.presentation.HomeScreens.texts
import com.valmelin.android.home.presentation.myaccount.MyAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(AppTestRunner::class)
class EditProfileFragmentTest {

    private fun openEditProfile(): Pair<HomeActivity, EditProfileFragment> {
        val (home, account) = openMyAccount()
        click(account.binding.tvCta)
        val edit = home.awaitScreen<EditProfileFragment>()
        // notesInput holds the username, so a non-empty value means the profile has been loaded
        // into the form.
        awaitUntil { edit.binding.notesInput.text.toString().isNotEmpty() }
        return home to edit
    }

    private fun EditProfileFragment.fill(name: String, username: String, about: String? = null) {
        binding.addressInput.setText(name)
        binding.notesInput.setText(username)
        // A null about leaves that field as loaded.
        about?.let { binding.nameInput.setText(it) }
    }

    /**
     * Reads the backend's performer record for the signed-in test user; !! fails if that user has
     * none.
     */
    private fun performer() = TestKit.backend.read { users.first { it.phone == "6281234567890" }.performer!! }

    @Test
    fun editProfileSavesAndMyAccountShowsTheNewValues() {
        val (home, edit) = openEditProfile()
        assertEquals("Rina Maharani", edit.binding.addressInput.text.toString())
        assertEquals("rinasings", edit.binding.notesInput.text.toString())
        assertEquals("Acoustic covers every Friday night.", edit.binding.nameInput.text.toString())
        assertEquals("+6281234567890", edit.binding.phoneInput.text.toString())
        // The phone number is shown, but its edit text is disabled.
        assertFalse(edit.binding.phoneInput.getEditText().isEnabled)

        edit.fill("Rina M.", "rina.m_2", "Jazz on Sundays.")
        click(edit.binding.saveButton)

        val account = home.awaitScreen<MyAccountFragment>()
        // On My Account the username is shown prefixed with @, so seeing the new one marks that
        // the update has arrived.
        awaitUntil { home.texts().contains("@rina.m_2") }
        assertTrue(home.texts().containsAll(listOf("Rina M.", "Jazz on Sundays.")))
        // The backend holds both new values, so the save was sent and not only shown.
        assertEquals("rina.m_2" to "Rina M.", performer().let { it.username to it.displayName })
        assertEquals("Jazz on Sundays.", account.binding.tvDescription.text.toString())
    }

    @Test
    fun editProfileRulesKeepBadValuesFromTheServer() {
        val (home, edit) = openEditProfile()
        // Too short a name and a username with a space: both fields show their error, nothing is sent.
        edit.fill("R", "rina sings")
        // "R" is one character, under the minimum of two, and "rina sings" contains a space, so
        // both errors show at once.
        click(edit.binding.saveButton)
        assertTrue(home.texts().containsAll(listOf(
            "Use 2 to 40 letters, numbers, dots or underscores.", "The name must be 2 to 40 characters long.")))
        // Too long a username (41) with a fine name: only the username is refused.
        edit.fill("Rina", "r".repeat(41))
        click(edit.binding.saveButton)
        assertTrue(home.texts().contains("Use 2 to 40 letters, numbers, dots or underscores."))
        // The name error is gone, so each field is checked again on every save.
        assertFalse(home.texts().contains("The name must be 2 to 40 characters long."))
        // The backend username is unchanged, so neither refused save was sent.
        assertEquals("rinasings", performer().username)

        // A username another performer has: the server refuses it and the field says so.
        edit.fill("Rina", "dimas.live")
        click(edit.binding.saveButton)
        awaitUntil { home.texts().contains("This username is already taken.") }
        // The same fragment instance is still current, so a save the server refuses stays on the
        // form.
        assertTrue(home.awaitScreen<EditProfileFragment>() === edit)
        assertEquals("rinasings", performer().username)
    }

    @Test
    fun editPictureCropsThePickedImageSquareAndMyAccountShowsIt() {
        val (home, edit) = openEditProfile()
        click(edit.binding.titleText)
        val picture = home.awaitScreen<EditProfilePictureFragment>()
        // The current avatar (the stand-in's 48 px image) is preloaded into the crop view.
        awaitUntil { picture.binding.cropView.drawable?.intrinsicWidth == 48 }

        // The picker is a chooser started for a result; the wrapped request asks for any image
        // through ACTION_GET_CONTENT.
        click(picture.binding.subtitleText)
        val chooser = shadowOf(home).nextStartedActivityForResult
        val request = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", request.action to request.type)
        val picked = Uri.parse("content://media/external/images/77")
        // A solid red 300 by 200 PNG, wider than tall, so a square crop has to cut its sides.
        val wide = ByteArrayOutputStream().also {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Registering the bytes under the picked URI lets the content resolver open them once the
        // result is delivered.
        shadowOf(home.contentResolver).registerInputStream(picked, ByteArrayInputStream(wide))
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The crop view's width becomes 300 once the picked image replaces the current avatar.
        awaitUntil { picture.binding.cropView.drawable?.intrinsicWidth == 300 }

        // The old picture value is kept so the upload shows up as the record changing.
        val before = performer().profilePicture
        click(picture.binding.actionButton)
        awaitUntil { performer().profilePicture != before }
        // Uploaded images are stored under the last path segment of the picture URL, so that
        // segment is the key for the sent bytes.
        val sent = TestKit.backend.read { images[performer().profilePicture.substringAfterLast('/')]!! }
        val image = ImageIO.read(ByteArrayInputStream(sent))
        // The picked 300x200 image, cropped to its centred square.
        assertEquals(200 to 200, image.width to image.height)
        // The centre pixel (100, 100) of the 200 by 200 result is still red, so the crop came from
        // the picked image.
        assertTrue(Color.red(image.getRGB(100, 100)) > 200)

        // Back on My Account, the avatar is the uploaded one.
        home.awaitScreen<EditProfileFragment>()
        // After the upload the edit screen is current again, and Back returns from it to My
        // Account.
        home.onBackPressedDispatcher.onBackPressed()
        val account = home.awaitScreen<MyAccountFragment>()
        // Matches on the file name with endsWith, so any prefix on the profile's URL does not
        // matter.
        awaitUntil { account.viewModel.performerProfileFlow.value?.profilePicture?.endsWith(performer().profilePicture.substringAfterLast('/')) == true }
        // Its avatar is the uploaded picture: the image request on the avatar is for the new URL, and it has loaded.
        val uploaded = account.viewModel.performerProfileFlow.value!!.profilePicture
        // loadedImage gives the URL the avatar's image request loaded, which must equal the
        // profile's new picture.
        awaitUntil { loadedImage(account.binding.avatarImage) == uploaded }
    }
}
