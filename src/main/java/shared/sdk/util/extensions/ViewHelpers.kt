package shared.sdk.util.extensions

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.text.DateFormat
import java.util.Date

/** Colour look-ups of the legacy winnings views. */
object ContextColors {
    @JvmStatic
    @ColorInt
    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}

object ViewUtils {
    /** Visible, or gone (taking no room). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

object DateFormatting {
    /** A date and its time in the device's short formats, e.g. "15/12/2026 21:30". */
    @JvmStatic
    fun formatDate(date: Date): String =
        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date)
}

object SpannableUtils {
    /** Colours the first occurrence of [text] in [spannable]; nothing when it is not there. */
    @JvmStatic
    fun colorText(spannable: Spannable, text: String, @ColorInt color: Int) {
        val start = spannable.indexOf(text)
        if (start < 0) return
        spannable.setSpan(ForegroundColorSpan(color), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
