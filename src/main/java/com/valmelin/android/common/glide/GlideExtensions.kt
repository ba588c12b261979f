package com.valmelin.android.common.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.InputStream

/**
 * Downloads url into Glide's disk cache and hands a stream of the file to onStream on the main
 * thread; a failed download hands null.
 */
fun RequestManager.downloadAsInputStream(url: String, onStream: (InputStream?) -> Unit) {
    download(url).into(object : CustomTarget<File>() {
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            onStream(resource.inputStream())
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            onStream(null)
        }

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    })
}
