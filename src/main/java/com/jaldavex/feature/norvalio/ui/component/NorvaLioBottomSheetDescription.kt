/*
 * Draws a description block: an optional subtitle above a rich-text body, with a Spacing.Large gap
 * below.
 */
package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState
import betting2.TextResource
import compose.text.stringResource
import app.text.style.Spacing
import theme.primaryColor
import theme.textStyle16EbCached

/**
 * An optional subtitle above a rich-text body. The body string goes to AnnotatedStringState with
 * the bold, italic and underline tag rules and the dradalor icon content, and RichText draws the
 * result.
 */
@Composable
fun NorvaLioBottomSheetDescription(
    viewState: NorvaLioItemViewState.DescriptionViewState,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
        .padding(bottom = Spacing.Large.size)
) {
    // The subtitle Text sets no colour or style, so it takes Material's default content colour and
    // text style rather than the primaryColor used for the body.
    viewState.subtitleViewState.onVisible<TextResource> { subtitle ->
        Text(
            text = stringResource(subtitle)
        )
    }
    // A new AnnotatedStringState is built from the resolved string on every recomposition. let
    // passes it straight to RichText, so no state is kept between compositions.
    AnnotatedStringState(
        text = stringResource(viewState.textViewState),
        uiStyles = boldItalicUnderlineTags(),
        embeddedImages = dradalorIconContent()
    )
        .let { textState ->
            RichText(
                state = textState,
                color = MaterialTheme.colors.primaryColor,
                style = textStyle16EbCached
            )
        }
}
