/*
 * Shows a string on one line, replacing its middle with three dots when the whole string is wider
 * than the allowed width. A first subcomposition lays out the string plus a space and dots without
 * width limits, only to capture its TextLayoutResult in state. A second subcomposition uses that
 * layout's character boxes to drive two EllipsisSideBuilder instances, one from each end, and then
 * measures and places only the resulting Text.
 */
package com.jaldavex.compose.widget

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

/**
 * The width math below depends on there being three characters: it reads the last three boxes and
 * multiplies one dot's width by 3.
 */
internal val ellipsis = List(3) { '.' }.joinToString("")

/**
 * Composable that displays a text using a ... in the middle if the full text can't fit.
 */
@Composable
fun MiddleEllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // The trailing dots give the layout a box from which to measure a dot's width, even when text
    // has no dots of its own.
    val textWithEllipsis = remember(text) {
        "$text $ellipsis"
    }
    // Keyed on textWithEllipsis, so a new string starts with no layout result instead of keeping
    // the old string's boxes.
    val layoutResult = remember(textWithEllipsis) {
        mutableStateOf<TextLayoutResult?>(null)
    }
    SubcomposeLayout(modifier = modifier) { constraints ->
        // Measure the text with ellipsis once for accurate text layout result
        subcompose("measure") {
            // It is measured with Constraints() so the parent's width does not cut the line, and
            // this placeable is never placed.
            Text(
                text = textWithEllipsis,
                color = color,
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                softWrap = softWrap,
                maxLines = 1,
                onTextLayout = { layoutResult.value = it },
                style = style,
            )
        }.first().measure(Constraints())

        // Until onTextLayout fills the state, the layout reports zero size.
        val myLayoutResult = layoutResult.value
            ?: return@SubcomposeLayout layout(0, 0) {} // unmeasured text layout result and placeable

        val visibleText = subcompose("visible") {
            val maxWidth = constraints.maxWidth
            // This is recomputed only when text, layout or width changes; inside the block, text
            // still means the parameter.
            val text = remember(text, myLayoutResult, maxWidth) {
                var builtText = text
                if (builtText.isNotEmpty()) {
                    // textWithEllipsis starts with text, so this index is the original last
                    // character and this is the full text's right edge.
                    val lastCharRightCoord = myLayoutResult.getBoundingBox(text.indices.last).right
                    if (lastCharRightCoord > maxWidth.toFloat()) {
                        fun isInvalidChar(width: Float) = width <= 0f

                        fun String.invertIndex(index: Int) = indices.last - index

                        // Size of one ... char, taken from the end of the text with ellipsis
                        val textWithEllipsisFirstEllipsisWidth = textWithEllipsis
                            .indices
                            .reversed()
                            .take(3)
                            .firstNotNullOfOrNull { charIndex ->
                                val width = myLayoutResult.getBoundingBox(charIndex).width
                                // Widths of zero or less are skipped, so the first positive dot
                                // box counted from the end is used.
                                width.takeIf { isInvalidChar(width).not() }
                            }
                            ?: error("all ellipsis chars have invalid width")

                        val textEllipsisWidth = 3f * textWithEllipsisFirstEllipsisWidth
                        // This is the width left for both sides: for maxWidth 100 and a dot 4
                        // wide, 100 - 12 = 88.
                        val textWidthMargin = maxWidth.toFloat() - textEllipsisWidth
                        val startEllipsisBuilder =
                            EllipsisSideBuilder(text, myLayoutResult) { charIndex -> charIndex }
                        // It reads text back to front, with built length 0 mapping to the last
                        // index.
                        val endEllipsisBuilder =
                            EllipsisSideBuilder(text, myLayoutResult) { charIndex ->
                                text.invertIndex(charIndex)
                            }
                        // With 88 to spend and every character 10 wide, the sides alternate until
                        // both are at 40. A further start character would leave -2, so the loop
                        // stops with four characters on each side. Ties go to the start side, so
                        // it is never narrower than the end side.
                        while (textWidthMargin - startEllipsisBuilder.getWidth() - endEllipsisBuilder.getWidth() > 0f) {
                            val endWidthWithNextChar = endEllipsisBuilder.getWidthWithNextChar()
                            // Grow the end side while it stays no wider than the start side and still fits
                            if (startEllipsisBuilder.getWidth() >= endWidthWithNextChar &&
                                textWidthMargin - startEllipsisBuilder.getWidth() - endWidthWithNextChar >= 0f
                            ) {
                                endEllipsisBuilder.appendNextChar()
                                continue
                            }
                            // Stop once the next start char doesn't fit either
                            if (textWidthMargin - startEllipsisBuilder.getWidthWithNextChar() - endEllipsisBuilder.getWidth() < 0f) {
                                break
                            }
                            startEllipsisBuilder.appendNextChar()
                        }

                        // Spaces next to the dots are trimmed, and reversed() puts the end side
                        // back into reading order.
                        builtText = startEllipsisBuilder.getBuiltText().trimEnd() +
                            ellipsis +
                            endEllipsisBuilder.getBuiltText().reversed().trimStart()
                    }
                }
                builtText
            }

            Text(
                text = text,
                color = color,
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                softWrap = softWrap,
                onTextLayout = onTextLayout,
                style = style,
            )
        }[0].measure(constraints)

        // The composable takes the size of the shown text and places it at the top-left corner.
        layout(visibleText.width, visibleText.height) {
            visibleText.place(0, 0)
        }
    }
}
