/*
 * Draws a separator as a plain View whose background color comes from SeparatorType. Construction
 * reads the XML type attribute and applies it via setSeparatorType, which callers may also call
 * later to recolor the view.
 */
package com.jaldavex.tactics.separators

import android.content.Context
import android.util.AttributeSet
import android.view.View
import resources.ColorResIds
import resources.Styleable

/**
 * Separator view
 *
 * Displays separator with available separator type (custom attribute: type)
 */
class SeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    init {

        val separatorType = SeparatorType.SOFT

        val styledType = context.theme
            .obtainStyledAttributes(
                attrs,
                Styleable.SeparatorView, defStyleAttr, 0
            ).run {
                try {
                    // The raw attribute is clamped to 0..5, matching the six cases handled in
                    // setSeparatorType, so indexing stays in bounds. For example, 9 becomes 5, and
                    // a missing attribute gives index 0.
                    val value = getInt(Styleable.SeparatorView_type, 0).coerceIn(0..5)
                    SeparatorType.values()[value]
                } finally {
                    recycle()
                }
            }
        setSeparatorType(styledType)
    }

    fun setSeparatorType(separatorType: SeparatorType) {
        val color = when (separatorType) {
            SeparatorType.SOFT -> context.getColor(ColorResIds.separatorSoft)
            SeparatorType.SOFT_ALT -> context.getColor(ColorResIds.separatorSoftAlt)
            // Paired types share one color, so STRONG and STRONG_ALT render identically here.
            SeparatorType.STRONG_ALT, SeparatorType.STRONG -> context.getColor(ColorResIds.separatorStrong)
            SeparatorType.LIGHT, SeparatorType.LIGHT_ALT -> context.getColor(ColorResIds.separatorLight)
        }
        setBackgroundColor(color)
    }
}
