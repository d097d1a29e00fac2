package core.shared.ui.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** View helpers of the legacy full-screen forms. */
object ViewUtils {

    /**
     * The toolbar of a screen drawn behind the status bar (ActivityUtils.setupWindow): its top is
     * padded by the status bar's height, so its content stays below the bar.
     */
    @JvmStatic
    fun setupToolbar(toolbar: View) {
        val top = toolbar.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, top + statusBar.top, view.paddingRight, view.paddingBottom)
            insets
        }
    }
}
