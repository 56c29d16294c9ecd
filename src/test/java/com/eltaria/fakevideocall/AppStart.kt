/*
 * Drives the app from its splash screen through each activity it starts on its own, for at most
 * ten hops, then reports and renders the screen it ends on. Each hop reads the started Intent from
 * the Robolectric shadow and builds that activity with the same Intent, so extras carry over from
 * screen to screen.
 */
package com.eltaria.fakevideocall

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltaria.fakevideocall.activities.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * README's start command (not part of the test suite): opens the launcher activity under Robolectric,
 * follows the screens the app opens by itself, prints the visible texts of the screen that ends up
 * showing and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Ten hops bound the walk in case screens keep starting each other; a null next intent
        // ends it early.
        for (hop in 0 until 10) {
            // Runs main-looper work posted up to ten seconds ahead, so delayed starts have fired
            // before the check for a started activity.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
            val next = shadowOf(activity).nextStartedActivity ?: break
            println("start: ${activity.javaClass.simpleName} -> ${next.component?.shortClassName}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            // Setup takes the new activity through create, start and resume with the received
            // intent.
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        // One more second of idling lets the final screen run its posted work before its views are
        // read.
        ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
        val root = activity.window.decorView
        println("start: showing ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  | $it") }
        // The decor view is measured and laid out by hand at 1080 by 2160 pixels, so draw has a
        // size; the bitmap uses the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2160)
        val bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen saved to ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // A TextView adds its text only when it is not blank; a hidden view drops its whole
        // subtree, because isShown is checked first.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
