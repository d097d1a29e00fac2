package shared.common.core.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import app.extensions.getStatusBarHeight
import app.extensions.ignore
import io.reactivex.disposables.Disposable
import com.jaldavex.sdk.extension.hide as sdkHide

/** Draws the screen under a see-through status bar. */
@Suppress("DEPRECATION")
fun Activity.makeStatusBarTransparent() {
    window.statusBarColor = Color.TRANSPARENT
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

/** Moves the view's content below the status bar that the screen draws under. */
fun View.applyStatusBarPadding() {
    setPadding(paddingLeft, paddingTop + context.getStatusBarHeight(), paddingRight, paddingBottom)
}

/** Gone (taking no room). */
fun View.hide() = sdkHide()

/** VISIBLE when [visible], else GONE, set even when it already is. */
fun View.setVisibilityForce(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** A subscription that its own stream ends (bound to a lifecycle): nothing else disposes it. */
fun Disposable.addTo() = ignore()
