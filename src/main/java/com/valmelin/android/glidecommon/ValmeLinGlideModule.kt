/*
 * Registers an app-level Glide module that adds no custom options.
 */
package com.valmelin.android.glidecommon

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class ValmeLinGlideModule : AppGlideModule()
