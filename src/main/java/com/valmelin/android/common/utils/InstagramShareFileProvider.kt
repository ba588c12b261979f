/*
 * FileProvider that reports every URI's MIME type as image/jpeg.
 */
package com.valmelin.android.common.utils

import android.net.Uri
import androidx.core.content.FileProvider

class InstagramShareFileProvider : FileProvider() {

    override fun getType(uri: Uri) = "image/jpeg"

}
