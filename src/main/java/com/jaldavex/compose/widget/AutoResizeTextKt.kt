/*
 * Shrinks, and can regrow, the font size of a Compose Text until its layout fits, keeping the text
 * undrawn until a size is settled. Both public composables forward to the private AutoResize.
 * AutoResizeText judges fit by height overflow, while AutoResizeWidthText judges it by width
 * overflow or exceeded maxLines. Each layout pass reports through onTextLayout, which changes the
 * remembered size and so triggers a new layout. This repeats until the text fits or a step would
 * pass a bound; then drawing is enabled and onReadyToDraw fires.
 */
package com.jaldavex.compose.widget

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Height variant: it passes widthMode false, so it shrinks only when the laid-out text overflows
 * its height and textFitting holds.
 */
@Composable
fun AutoResizeText(
    text: AnnotatedString,
    minFontSize: TextUnit,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    textStyle: TextStyle = LocalTextStyle.current,
    overflow: TextOverflow = TextOverflow.Clip,
    scale: Float = 0.9f,
    canGrow: Boolean = false,
    onTextSizeUpdate: (TextUnit) -> Unit = ::ignoreTextSizeChange,
    onReadyToDraw: (TextUnit) -> Unit = ::ignoreReadyChange,
) = AutoResize(
    minFontSize,
    textStyle,
    text,
    onTextSizeUpdate,
    onReadyToDraw,
    inlineContent,
    modifier,
    color,
    textAlign,
    fontStyle,
    fontWeight,
    fontFamily,
    letterSpacing,
    textDecoration,
    lineHeight,
    softWrap,
    maxLines,
    overflow,
    scale,
    canGrow,
    false
)

@Composable
private fun AutoResize(
    minFontSize: TextUnit,
    textStyle: TextStyle,
    text: AnnotatedString,
    onTextSizeUpdate: (TextUnit) -> Unit,
    onReadyToDraw: (TextUnit) -> Unit,
    inlineContent: Map<String, InlineTextContent>,
    modifier: Modifier,
    color: Color,
    textAlign: TextAlign?,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    lineHeight: TextUnit,
    softWrap: Boolean,
    maxLines: Int,
    overflow: TextOverflow,
    scale: Float,
    canGrow: Boolean,
    widthMode: Boolean,
) {
    // The shrink loop compares each next size against minFontSize, so an unspecified minimum is
    // rejected with an IllegalStateException.
    check(minFontSize != TextUnit.Unspecified) {
        "minimalFontSize should not be set to " +
                "TextUnit.Unspecified."
    }

    // The size starts at the style's fontSize and persists across recompositions. Each assignment
    // recomposes Text and runs another layout pass.
    var textSize by remember { mutableStateOf(textStyle.fontSize) }
    // Stays false while sizes are still being tried, so intermediate sizes are laid out but never
    // drawn.
    var readyToDraw by remember { mutableStateOf(false) }

    // Starts true, and the first composition keeps it true because textLength starts at 0.
    var textFitting by remember { mutableStateOf(true) }
    var textLength by remember { mutableIntStateOf(0) }

    // A text that got shorter may have room to grow again
    textFitting = textLength <= text.length
    // Stored for the next composition. For example, a text going from 10 to 6 characters sets
    // textFitting false, which opens the grow branch.
    textLength = text.length

    // Runs once for the initial size and again on every size change.
    LaunchedEffect(textSize) {
        onTextSizeUpdate(textSize)
    }

    // Nothing here sets readyToDraw back to false, so onReadyToDraw fires at most once, with the
    // settled size.
    LaunchedEffect(readyToDraw) {
        if (readyToDraw) {
            onReadyToDraw(textSize)
        }
    }

    // In inspection mode the content is drawn even before readyToDraw is set.
    val inspectionMode = LocalInspectionMode.current

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            if (readyToDraw || inspectionMode) drawContent()
        },
        color = color,
        fontSize = textSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = { textLayoutResult ->
            if (if (widthMode) hasOverflow(textLayoutResult) else textLayoutResult.didOverflowHeight && textFitting) {
                // The trailing textFitting applies only to height mode, because width mode tests
                // hasOverflow alone. Example: 20sp times 0.9 gives 18sp.
                val nextFontSize =
                    textSize * scale
                // The comparison is strict. With a 12sp minimum and 13sp now, 11.7sp fails, so the
                // text settles at 13sp. The size therefore never reaches or drops below
                // minFontSize.
                if (nextFontSize > minFontSize) {
                    textSize = nextFontSize
                } else {
                    readyToDraw = true
                }
            } else if (canGrow && !textLayoutResult.didOverflowHeight && !textFitting) {
                // Dividing by scale undoes one shrink step, so 18sp at 0.9 returns to 20sp. This
                // branch checks height overflow even in width mode.
                val nextFontSize =
                    textSize *
                            (1f / scale)
                // Growth is capped at the style's original fontSize, so the text never ends up
                // larger than its starting size.
                if (nextFontSize <= textStyle.fontSize) {
                    textSize = nextFontSize
                } else {
                    readyToDraw = true
                }
            } else {
                // The layout fits, or growth is not allowed, so the current size is final.
                readyToDraw = true
            }
        },
        style = textStyle,
    )
}

/**
 * Reports overflow when the text is too wide or when its lines exceed maxLines.
 */
private fun hasOverflow(textLayoutResult: TextLayoutResult): Boolean{
    return textLayoutResult.didOverflowWidth || textLayoutResult.multiParagraph.didExceedMaxLines
}


/**
 * Width variant: it forces softWrap true and TextOverflow.Clip, and passes widthMode true so that
 * hasOverflow decides shrinking.
 */
@Composable
fun AutoResizeWidthText(
    text: AnnotatedString,
    minFontSize: TextUnit,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    textStyle: TextStyle = LocalTextStyle.current,
    scale: Float = 0.9f,
    canGrow: Boolean = false,
    onTextSizeUpdate: (TextUnit) -> Unit = ::ignoreWidthTextSizeChange,
    onReadyToDraw: (TextUnit) -> Unit = ::ignoreWidthReadyChange,
) = AutoResize(
    minFontSize,
    textStyle,
    text,
    onTextSizeUpdate,
    onReadyToDraw,
    inlineContent,
    modifier,
    color,
    textAlign,
    fontStyle,
    fontWeight,
    fontFamily,
    letterSpacing,
    textDecoration,
    lineHeight,
    true,
    maxLines,
    TextOverflow.Clip,
    scale,
    canGrow,
    true
)

/**
 * No-op default callbacks, used when the caller does not want size or ready notifications.
 */
private fun ignoreTextSizeChange(size: TextUnit){

}

private fun ignoreReadyChange(size: TextUnit){

}

private fun ignoreWidthTextSizeChange(size: TextUnit){

}

private fun ignoreWidthReadyChange(size: TextUnit){

}
