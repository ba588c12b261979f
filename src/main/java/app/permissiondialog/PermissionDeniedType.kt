/*
 * Describes the two denied-permission dialog variants as a set of string resources plus a spot
 * illustration, which the dialog view reads all at once. One variant is for a temporary denial and
 * the other for a permanent one that points to the settings. Each subclass exposes a shared
 * instance through its companion object.
 */
package app.permissiondialog

import app.spot.illustration.SpotIllustration
import androidx.annotation.StringRes
import com.valmelin.android.R

sealed class PermissionDeniedType(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    val illustration: SpotIllustration,
    @StringRes val dismissButtonTextResId: Int,
    @StringRes val ctaButtonTextResId: Int
) {
    /**
     * Following the constructor's parameter order, the go-back text labels the dismiss button and
     * the try-again text labels the CTA button.
     */
    class TemporaryDeniedType : PermissionDeniedType(
        R.string.start_streaming_permission_denied_temp_title,
        R.string.start_streaming_permission_denied_temp_desc,
        SpotIllustration.CORE_SPOT_HERO_CAMERA_PERMISSION,
        R.string.permission_denied_go_back,
        R.string.permission_denied_try_again
    ) {
        companion object {
            val instance = TemporaryDeniedType()
        }
    }

    class PermanentDeniedType : PermissionDeniedType(
        R.string.start_streaming_permission_denied_permanent_title,
        R.string.start_streaming_permission_denied_permanent_desc,
        SpotIllustration.DRIVER_SPOT_HERO_CHECK_PHONE_SETTINGS,
        R.string.alert_okay,
        R.string.permission_denied_settings_cta

    ) {
        companion object {
            val instance = PermanentDeniedType()
        }
    }
}
