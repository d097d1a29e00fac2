/*
 * Shows the legacy tooltip view model's title and description in a basic modal with one OK button.
 * It collects the view model's state flow with lifecycle awareness, puts the title in the modal
 * header and renders the description as HTML in an AppCompatTextView embedded through AndroidView.
 * The OK button and an outside dismissal both call the same onDismissDialog callback, and the
 * dialog holds no state of its own.
 */
package com.jaldavex.feature.markettooltip.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import designsystem.ColorResIds
import designsystem.TagSizes

@Composable
internal fun MarketTooltipDialog(
    viewModel: LegacyMarketTooltipViewModel,
    onDismissDialog: () -> Unit
) {
    // The composable reads state.value inside the modal and the update block, so a new title or
    // description recomposes it and refreshes the text view.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    // The content column is capped at 300 dp and scrolls vertically when the description is longer
    // than that.
    BasicModal(
        modalViewState = ModalContent.BasicContentModal(
            title = state.value.title,
            upButton = ModalButton.TertiaryModalButton(stringResource(id = R.string.ok))
        ),
        content = { modifier ->
            Column(
                modifier = modifier
                    .heightIn(min = 0.dp, max = 300.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The factory block builds and styles the text view once, while update runs again
                // on recomposition, so the HTML is parsed there. FROM_HTML_MODE_COMPACT separates
                // block elements with single line breaks.
                AndroidView(
                    factory = { context ->
                        AppCompatTextView(context).apply {
                            setTextAppearance(TagSizes.TAG_SIZE_S)
                            setTextColor(context.getColor(ColorResIds.COLOR_TEXT_PRIMARY))
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { view ->
                        val styledText = state.value.description
                        view.text = HtmlCompat.fromHtml(
                            styledText,
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }
                )
            }
        },
        onUpButtonClick = onDismissDialog,
        onDismissRequest = onDismissDialog,
    )
}
