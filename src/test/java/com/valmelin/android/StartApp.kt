package com.valmelin.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.valmelin.android.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): launches the app from the manifest's launcher activity against the
 * backend stand-in, follows it to the screen it reaches, prints that screen's visible texts and writes a
 * PNG of it (-Dstart.png, default target/start.png) at a phone's size. -Dstart.phone=<registered phone> signs in first.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        System.getProperty("start.phone")?.takeIf { it.isNotBlank() }?.let { TestKit.signIn(it) }
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            val current = screen
            // A screen that starts no other within a few seconds is the one the app reached.
            runCatching { TestKit.awaitUntil(5000) { shadowOf(current).peekNextStartedActivity() != null } }
            val next = shadowOf(current).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, next).setup().get()
        }
        // Let the screen's first loads from the stand-in arrive.
        val end = System.currentTimeMillis() + 3000
        TestKit.awaitUntil { System.currentTimeMillis() > end }
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.name}")
        TestKit.visibleTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png") ?: "target/start.png")
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: ${png.absolutePath}")
    }
}
