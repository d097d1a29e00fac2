/*
 * Bottom-sheet dialog fragment whose height is the display height less the navigation bar, the
 * action bar and the filter panel header. It injects its dependencies from the app component
 * during onCreate.
 */
package competition2

import android.os.Bundle
import android.util.DisplayMetrics
import app.extensions.getActionBarSize
import app.extensions.getNavigationBarHeight
import injection2.requireAppComponent
import talbetix.bottomsheet.WidgetBottomSheetDialogFragment

class CompetitionFragment : WidgetBottomSheetDialogFragment() {

    /**
     * For example, 2000 px display − 120 navigation bar − 150 action bar = 1730, and then − 80
     * header = 1650 px.
     */
    override fun computeScreenHeight(): Int {
        val context = this.requireActivity()
        val headerHeight = resources.getDimensionPixelSize(R.dimen.filter_panel_header_height)

        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels -
                context.getNavigationBarHeight() -
                context.getActionBarSize()

        return screenHeight - headerHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireAppComponent()
            .inject(this)
    }

    companion object {
        fun create(): CompetitionFragment {
            return CompetitionFragment()
        }
    }
}
