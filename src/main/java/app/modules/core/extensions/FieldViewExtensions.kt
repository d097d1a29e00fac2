package app.modules.core.extensions

import android.graphics.Typeface
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** VISIBLE when [show], else GONE. */
fun View.showOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** The font resource as a typeface (null when it can't be loaded). */
fun View.getViewTypeface(@FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

/** Lower-cases whatever is typed or pasted (e-mail fields), after the filters already set. */
fun EditText.lowercaseInput() {
    filters = filters + InputFilter { source, start, end, _, _, _ -> source.subSequence(start, end).toString().lowercase() }
}

fun View.viewIsEnabled(): Boolean = isEnabled
