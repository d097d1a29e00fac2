package com.jaldavex.core.extension

import android.content.Context
import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import spans.TypefaceSpan

/** Styles read from the context's resources, as spans for styled texts. */
object ContextColors {

    /**
     * A span that draws its text with the font fontRes. With applySize the font also counts when the
     * text is measured (a bolder font is wider), so the line's layout follows it; without, it only
     * changes how the text is drawn.
     */
    fun consume(context: Context, @FontRes fontRes: Int, applySize: Boolean = false): CharacterStyle {
        val span = TypefaceSpan(ResourcesCompat.getFont(context, fontRes)!!)
        if (applySize) return span
        return object : CharacterStyle() {
            override fun updateDrawState(paint: TextPaint) = span.updateDrawState(paint)
        }
    }
}
