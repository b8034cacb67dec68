package com.nordetia.browser

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * The app's start on its host, Robolectric: plays the launcher, then saves the screen to
 * target/landing.png. Run with `mvn test -Dtest=LaunchApp`; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()

        awaitMonthPicture(activity)

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/landing.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Idles the main looper until Glide has put the month's picture into iv_background, ten seconds at most. */
fun awaitMonthPicture(activity: Activity): ImageView {
    val background = activity.findViewById<ImageView>(R.id.iv_background)
    val deadline = System.currentTimeMillis() + 10_000
    while (background.drawable == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    return background
}
