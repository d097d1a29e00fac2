/*
 * Renders an AnnotatedStringState as Material Text. Its style markers become spans through
 * appendStyledText, and each embedded image becomes inline content sized to the style's font size.
 * The String overload wraps its text and uiStyles into an AnnotatedStringState and passes it, with
 * the other arguments in order, to the first overload.
 */
package com.jaldavex.compose.widget

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.toInlineTextContentMapEntry

/**
 * Text with style tags (<b>, colours, ...) turned into spans and icon markers turned into inline icons
 * the size of the text. Screens pass the text as text, state or annotatedStringState.
 */
@Composable
fun RichText(
    text: AnnotatedStringState? = null,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    state: AnnotatedStringState? = null,
    annotatedStringState: AnnotatedStringState? = null,
) {
    // The first non-null of text, state and annotatedStringState wins. When all three are null, a
    // default AnnotatedStringState is shown.
    val content = text ?: state ?: annotatedStringState ?: AnnotatedStringState()
    // The annotated string is rebuilt only when content changes by equality, not on every
    // recomposition.
    val annotated = remember(content) {
        buildAnnotatedString { appendStyledText(content.text, content.uiStyles, content.embeddedImages) }
    }
    // Unlike the annotated string, this map is rebuilt on every composition, so a new style font
    // size applies at once. Images that share a key keep only the last entry.
    val inlineContent = content.embeddedImages.associate { it.second.toInlineTextContentMapEntry(style.fontSize) }
    Text(
        text = annotated,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        inlineContent = inlineContent,
    )
}

/** Plain text with the style tags of [uiStyles] applied. */
@Composable
fun RichText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    uiStyles: List<Pair<com.jaldavex.compose.extensions.ContentMarker, com.jaldavex.compose.extensions.UiStyle?>> = emptyList(),
) = RichText(AnnotatedStringState(text, uiStyles), modifier, color, style, textAlign, maxLines, overflow)
