/*
 * Extension helpers that act on the current Activity. They share plain text through a chooser and
 * hide system bars with deprecated window and decor-view flags. They also apply edge-to-edge bar
 * styling and relaunch with the current intent's action and data.
 */
package app.extensions

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorRes
import androidx.core.app.ShareCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.shareText(
    text: String
) {
    ShareCompat.IntentBuilder.from(this)
        .setType("text/plain")
        .setText(text)
        .startChooser()
}

@Suppress("DEPRECATION")
fun Activity.hideStatusBar() {
    val flags: Int = WindowManager.LayoutParams.FLAG_FULLSCREEN
    window.setFlags(flags, flags)
}

@Suppress("DEPRECATION")
fun Activity.enableImmersiveMode() {
    val flags: Int = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN
    window.decorView.systemUiVisibility = flags
}

fun ComponentActivity.setEdgeToEdgeBars(
    @ColorRes colorRes: Int
) {
    val color: Int = getColor(colorRes)
    // The same color is given for both the light and the dark scrim, so the navigation bar keeps
    // it in either theme; the status bar gets enableEdgeToEdge's default style.
    val style: SystemBarStyle = SystemBarStyle.auto(color, color)
    enableEdgeToEdge(navigationBarStyle = style)
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    val isDark = isDarkMode()
    val appearanceLight = !isDark
    // Set after enableEdgeToEdge so this choice of status bar icons is the one that stays: light
    // appearance, meaning dark icons, outside dark mode.
    controller.isAppearanceLightStatusBars = appearanceLight
}

fun Activity.forwardIntent(
    intent: Intent
) {
    val stackBuilder = TaskStackBuilder.create(this)
    // The passed intent is changed in place to carry this activity's action and data;
    // addNextIntent adds only that intent, without a parent stack.
    intent.action = this.intent.action
    intent.data = this.intent.data
    val result = stackBuilder.addNextIntent(intent)
    result.startActivities()
}

/** The same helpers for callers that name a utility object. */
object ActivityUtils {
    @JvmStatic
    fun setEdgeToEdgeBars(activity: ComponentActivity, @ColorRes colorRes: Int) =
        activity.setEdgeToEdgeBars(colorRes)
}
