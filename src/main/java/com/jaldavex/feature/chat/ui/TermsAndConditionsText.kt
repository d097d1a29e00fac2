/*
 * Renders the chat's terms-and-conditions line as one clickable text block. The string is passed
 * to appendStyledText with its em tag paired with the link colour, while the rest of the text uses
 * the legal text colour and style. A tap on the text calls onClick through clickableNoIndication.
 */
package com.jaldavex.feature.chat.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.graphics.toArgb
import compose.text.stringResourceWithPreview
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.clickableNoIndication
import theme.legalTextColor
import theme.legalTextStyle
import theme.linkColor

@Composable
fun TermsAndConditionsText(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The em tag in this text is the marker that the style list below matches on.
    val termsText = stringResourceWithPreview(
        id = ChatStrings.termsAndConditions,
        preview = "En parlant ici, tu acceptes nos <em>conditions</em>",
    )
    val lightBlue = MaterialTheme.colors.linkColor
    val purple = MaterialTheme.colors.legalTextColor
    // Only text under the em marker gets the link colour, which is passed as an ARGB Int via
    // toArgb. Everything else takes the purple colour set on Text below.
    val styledText = buildAnnotatedString {
        appendStyledText(
            text = termsText,
            uiStyles = listOf(
                ContentMarker.TagMarker("em") to UiStyle.ColorUiStyle(lightBlue.toArgb()),
            )
        )
    }
    // remember keeps one MutableInteractionSource across recompositions. The whole Text, not just
    // the tagged part, is the click target.
    Text(
        text = styledText,
        style = legalTextStyle,
        color = purple,
        modifier = modifier.clickableNoIndication(
            interactionSource = remember { MutableInteractionSource() },
            onClick = onClick
        )
    )
}
