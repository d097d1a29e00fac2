package com.jaldavex.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.toInlineTextContentMapEntry
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.StyledButton
import kotlinx.collections.immutable.toImmutableMap

/**
 * A tactics button whose label is rich text: the style tags of [text] turned into spans and its icon
 * markers into inline icons the size of the button's label, as [RichText] does.
 */
@Composable
fun RichButton(
    onClick: () -> Unit,
    text: AnnotatedStringState,
    modifier: Modifier = Modifier,
    buttonSpecs: ButtonSpecs = ButtonSpecs(),
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val annotated = remember(text) {
        buildAnnotatedString { appendStyledText(text.text, text.uiStyles, text.embeddedImages) }
    }
    val fontSize = buttonSpecs.size.textStyle().fontSize
    val inlineContent = remember(text, fontSize) {
        text.embeddedImages.associate { it.second.toInlineTextContentMapEntry(fontSize) }.toImmutableMap()
    }
    StyledButton(
        onClick = onClick,
        modifier = modifier,
        text = annotated,
        inlineContent = inlineContent,
        specs = buttonSpecs,
        enabled = isEnabled,
        loading = isLoading,
    )
}
