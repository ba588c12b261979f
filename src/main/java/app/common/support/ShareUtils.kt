/*
 * Shares a poster to Instagram Stories. shareInstagram first has processPosterForInstagramSharing
 * download the poster through Glide and write a pixelated, blurred copy to the cache directory. It
 * then exposes both files as FileProvider URIs and hands the intent to launchOrOpenStore.
 * launchOrOpenStore either targets a matching installed activity or opens the package's store
 * page. Processing runs as a fixed chain of download, decode, downscale and upscale, blur and
 * compress, each step switching between the IO and Default dispatchers. Any exception in that
 * chain ends in shareInstagram's catch block.
 */
package app.common.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.core.content.FileProvider
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import com.valmelin.android.R
import io.alterac.blurkit.BlurKit
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShareUtils {

    fun launchOrOpenStore(
        activity: Activity,
        intent: Intent,
        dstPkg: String,
        onIntentReady: (() -> Unit)?
    ) {
        val pm = activity.packageManager
        val resInfo =
            pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        var isReady = false
        for (info in resInfo) {
            // Matches by substring, and the first resolved activity whose package name contains
            // dstPkg wins.
            if (info.activityInfo.packageName.contains(dstPkg)) {
                // Setting the class name makes the intent explicit, so no chooser appears.
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                isReady = true
                break
            }
        }

        if (isReady) {
            // The callback runs only when a target activity was found, before the launch.
            onIntentReady?.invoke()
            activity.startActivityForResult(intent, 0)
        } else {
            // With no matching activity, the market: scheme is tried first, and the web store URL
            // is used if nothing handles it.
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$dstPkg")
                    )
                )
            } catch (ignored: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$dstPkg")
                    )
                )
            }
        }
    }

    /**
     * Returns the downloaded original first and the blurred JPEG second.
     */
    suspend fun processPosterForInstagramSharing(
        activity: Activity,
        requestManager: RequestManager,
        posterUrl: String
    ): Pair<File, File> {

        val background = withContext(Dispatchers.IO) {
            val backgroundImageFuture = requestManager
                .asFile()
                .load(posterUrl)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

            // get() blocks this IO thread until Glide finishes, and load failures are rethrown
            // from here.
            backgroundImageFuture.get().run {
                this
            }
        }

        val backgroundBitmap = withContext(Dispatchers.IO) {
            BitmapFactory.decodeFile(background.absolutePath).run {
                this
            }
        }

        val scaledBitmap = withContext(Dispatchers.Default) {
            // Shrinking to 1% and scaling back pixelates the image, e.g. 1000x1500 becomes 10x15
            // and then 1000x1500 again. A side under 100 px rounds to 0, and createScaledBitmap
            // rejects it.
            val scaleRatio = 0.01

            val xScaleRatio = (backgroundBitmap.width * scaleRatio).toInt()
            val yScaleRatio = (backgroundBitmap.height * scaleRatio).toInt()

            val down = Bitmap.createScaledBitmap(
                backgroundBitmap, xScaleRatio,
                yScaleRatio, true
            )

            Bitmap.createScaledBitmap(
                down, backgroundBitmap.width,
                backgroundBitmap.height, true
            ).run {
                this
            }
        }

        // Blurs the scaled bitmap in place with a radius of 25.
        withContext(Dispatchers.Default) {
            // Throws when BlurKit has no instance, which aborts the share through shareInstagram's
            // catch.
            if (BlurKit.getInstance() == null) {
                throw RuntimeException("BlurKit not initialized!")
            }
            val renderScript = RenderScript.create(activity)
            val input = Allocation.createFromBitmap(renderScript, scaledBitmap)
            val output = Allocation.createTyped(renderScript, input.type)
            // U8_4 matches the four 8-bit channels of an ARGB_8888 bitmap, and 25 is the largest
            // radius the intrinsic accepts.
            val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            script.setRadius(25f)
            script.setInput(input)
            script.forEach(output)
            output.copyTo(scaledBitmap)
            // Frees each RenderScript object once the result has been copied back into
            // scaledBitmap.
            script.destroy()
            input.destroy()
            output.destroy()
            renderScript.destroy()
            scaledBitmap
        }

        val backgroundCache = withContext(Dispatchers.IO) {
            val cacheDir = File(activity.cacheDir, "image_manager_disk_cache")
            val outputFile = File(cacheDir, "blur-bg.jpg")
            // mkdir creates only the last directory, and activity.cacheDir already exists. The
            // fixed file name means each call overwrites the previous blur.
            cacheDir.mkdir()

            FileOutputStream(outputFile).use {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }

            outputFile
        }

        return Pair(background, backgroundCache)
    }

    suspend fun shareInstagram(
        activity: Activity,
        requestManager: RequestManager,
        posterUrl: String,
        onDone: () -> Unit
    ) {
        // The Instagram package name comes from a string resource.
        val igPackage = activity.getString(R.string.share_dst_package_ig_share)

        try {
            val (backgroundImage, cacheBackgroundFile) = processPosterForInstagramSharing(
                activity, requestManager, posterUrl
            ).run {
                this
            }

            val activityPackage = activity.packageName

            // The authority must match the FileProvider declared in the manifest, and
            // getUriForFile throws for files outside its configured paths.
            val backgroundImageUri = FileProvider.getUriForFile(
                activity,
                "$activityPackage.fileprovider",
                backgroundImage
            )

            val cacheBackgroundFileUri = FileProvider.getUriForFile(
                activity,
                "$activityPackage.fileprovider",
                cacheBackgroundFile
            )

            val intent = Intent("com.instagram.share.ADD_TO_STORY").also {
                it.putExtra("source_application", activityPackage)
                // Assignment replaces any existing flags. The read grant covers the data URI, the
                // blurred background.
                it.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                it.setDataAndType(cacheBackgroundFileUri, "image/jpeg")
                // The original poster goes in as the sticker asset. Extras aren't covered by the
                // intent's grant flag, hence the explicit grant below.
                it.putExtra("interactive_asset_uri", backgroundImageUri)
            }

            activity.grantUriPermission(
                igPackage, backgroundImageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            launchOrOpenStore(activity, intent, igPackage, onDone)
        } catch (ex: Exception) {
            // Sharing is silently skipped when it fails.
        }
    }
}
