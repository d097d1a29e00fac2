/*
 * Builds one side of a middle-ellipsis cut. charPosition maps the built length to an index in
 * text, and each appended character adds a box width from the TextLayoutResult. The next width is
 * cached until appendNextChar, so getWidthWithNextChar measures only once per step.
 */
package com.jaldavex.compose.widget

import androidx.compose.ui.text.TextLayoutResult

internal class EllipsisSideBuilder(
    private val text: String,
    private val textLayoutResult: TextLayoutResult,
    private val charPosition: (index: Int) -> Int,
) {
    private var width = 0f
    private var cachedNextWidth: Float? = null
    private var charIndex = 0
    private var builtText = ""

    private fun measureNextCharWidth(): Float {
        cachedNextWidth?.let { return it }
        // Offset that only grows, counting boxes whose right edge is 0; it shifts every later
        // lookup.
        charIndex--
        do {
            charIndex++
        } while (textLayoutResult.getBoundingBox(charPosition(builtText.length + charIndex)).right == 0f)
        return textLayoutResult.getBoundingBox(charPosition(builtText.length + charIndex)).width.also {
            cachedNextWidth = it
        }
    }

    fun appendNextChar() {
        builtText += text[charPosition(builtText.length)]
        width += measureNextCharWidth()
        cachedNextWidth = null
    }

    fun getBuiltText() = builtText
    fun getWidth() = width
    fun getWidthWithNextChar() = width + measureNextCharWidth()
}
