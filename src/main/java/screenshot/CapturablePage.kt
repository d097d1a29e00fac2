package screenshot

import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

/** The scrolling container found inside a view to capture, whose whole content is drawn. */
sealed class CapturablePage {
    data class ShowErrorDialog(val scrollView: NestedScrollView) : CapturablePage()

    data class Default(val scrollView: ScrollView) : CapturablePage()
}
