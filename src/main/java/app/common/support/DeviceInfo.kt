/*
 * Reads facts from the held Context: a network generation label and the app's version name. It
 * also has a string helper that uppercases the first character.
 */
package app.common.support

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

class DeviceInfo(
    var appContext: Context
) {
    fun getNetworkGeneration(): String {
        // Without the READ_PHONE_STATE grant, the telephony service is never queried and the
        // result is Unknown. Any network type not listed also gives Unknown.
        return if (ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            when ((appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkType) {
                1, 2, 4, 7, 11 -> "2G"
                3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3G"
                13 -> "4G"
                else -> "Unknown"
            }
        } else {
            "Unknown"
        }
    }

    fun getVersionName(): String? {
        return try {
            val packageManager: PackageManager = appContext.packageManager
            val packageInfo = packageManager.getPackageInfo(appContext.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    fun capitalize(str: String): String {
        if (str.isEmpty()) {
            return ""
        }
        val arr = str.toCharArray()
        return if (arr[0].isUpperCase()) {
            str
        } else {
            arr[0].uppercaseChar().toString() + str.substring(1)
        }
    }
}
