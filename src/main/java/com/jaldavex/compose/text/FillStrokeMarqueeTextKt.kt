/*
 * Renders text as an endless marquee that alternates a plain copy with a stroked copy. It builds a
 * tagged string, repeats it, and passes it to RichText with strokeTag styling the tagged part.
 * basicMarquee then scrolls the result forever, starting immediately.
 */
package com.jaldavex.compose.text

import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.basicMarquee
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.strokeTag
import com.jaldavex.compose.widget.RichText

@Composable
public fun FillStrokeMarqueeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    repeatCount: Int = 1,
    strokeWidth: Float = 1f,
    velocity: Dp = 1.dp
) {
    // For "Hi" this yields "Hi <stroke>Hi</stroke> ", and the trailing space keeps one repetition
    // apart from the next.
    val fullText = "$text <stroke>$text</stroke> "
    // Zero marquee spacing relies on that trailing space, so the loop wraps with only a single
    // space gap.
    RichText(
        text = AnnotatedStringState(
            text = fullText.repeat(repeatCount),
            uiStyles = strokeTag(strokeWidth)
        ),
        modifier = modifier.basicMarquee(
            iterations = Int.MAX_VALUE,
            animationMode = MarqueeAnimationMode.Immediately,
            initialDelayMillis = 0,
            spacing = MarqueeSpacing(0.dp),
            velocity = velocity
        ),
        color = color,
        style = style
    )
}
