/*
 * Draws outlined text by stacking two RichText layers with the same string in a Box. The first
 * layer wraps the text in a tag styled with a Stroke and may carry a shadow, drawn in strokeColor.
 * The second draws the plain text filled in color on top. Both layers use the same fontSize,
 * centered alignment and maxLines so their glyphs line up.
 */
package com.jaldavex.compose.text

import androidx.annotation.ColorInt
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.widget.RichText

@Composable
fun StrokedText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    strokeWidth: Dp = 0.dp,
    strokeJoin: StrokeJoin = StrokeJoin.Miter,
    strokeColor: Color = Color.Unspecified,
    @ColorInt shadowColor: Int? = null,
    shadowBlurRadius: Float = 0f,
    shadowOffset: Offset = Offset.Zero,
    fontSize: Int = 20,
    maxLines: Int = 1
) {
    val widthPx = strokeWidth.toPx().toFloat()

    val textTag: String = "stroke"
    val strokeStyle = UiStyle.StrokeStyle(
        stroke = Stroke(
            width = widthPx,
            join = strokeJoin,
        )
    )

    // The whole text is wrapped in one tag, and uiStyles maps that tag to strokeStyle, so
    // every character gets the outline.
    val strokedText = AnnotatedStringState(
        text = "<$textTag>$text</$textTag>",
        uiStyles = listOf(ContentMarker.TagMarker(tag = textTag) to strokeStyle)
    )

    // Only this outline layer gets the shadow built from shadowColor; when shadowColor is null the
    // shadow is null.
    val stroke = style.copy(
        fontSize = fontSize.sp,
        shadow = shadowColor?.let {
            Shadow(
                color = Color(it),
                offset = shadowOffset,
                blurRadius = shadowBlurRadius
            )
        },
    )

    // The fill layer adds no shadow, so the new shadow is drawn once, behind the outline.
    val styledStyle = style.copy(
        fontSize = fontSize.sp,
    )

    // Box draws later children over earlier ones, so the fill covers the inner half of the stroke
    // and only the outer edge shows.
    Box(modifier) {
        RichText(
            text = strokedText,
            color = strokeColor,
            textAlign = TextAlign.Center,
            style = stroke,
            maxLines = maxLines,
        )
        // Without tags, this text gets no stroke style.
        RichText(
            text = AnnotatedStringState(text),
            color = color,
            textAlign = TextAlign.Center,
            style = styledStyle,
            maxLines = maxLines,
        )
    }
}
