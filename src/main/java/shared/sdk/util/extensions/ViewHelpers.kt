package shared.sdk.util.extensions

import android.text.Spannable
import androidx.annotation.ColorInt
import com.jaldavex.sdk.extension.setColor
import java.text.DateFormat
import java.util.Date

/** Colour look-ups of the legacy winnings views, under the package name those views import. */
typealias ContextColors = app.core.android.extensions.ContextColors

/** View helpers of the legacy winnings views (setVisible: visible, or gone), under the package name they import. */
typealias ViewUtils = app.core.ui.utils.ViewUtils

object DateFormatting {
    /** A date and its time in the device's short formats, e.g. "15/12/2026 21:30". */
    @JvmStatic
    fun formatDate(date: Date): String =
        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date)
}

object SpannableUtils {
    /** Colours the first occurrence of [text] in [spannable]; nothing when it is not there. */
    @JvmStatic
    fun colorText(spannable: Spannable, text: String, @ColorInt color: Int) = spannable.setColor(text, color)
}
