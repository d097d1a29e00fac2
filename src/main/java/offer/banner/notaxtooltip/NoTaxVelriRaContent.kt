/*
 * Lays out the no-tax dialog body in a Box, which stacks its children. The conditions text fills
 * the width, and the close icon is drawn over its top end corner. Tapping the icon sends Dismiss,
 * the only action this content sends back to the view model.
 */
package offer.banner.notaxtooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import compose.text.stringResource
import icons.IconResources

/**
 * The no-tax dialog's content: the conditions of the current no-tax offer, and a close button
 * that asks the view model to dismiss the dialog.
 */
@Composable
internal fun NoTaxVelriRaContent(viewModel: NoTaxVelriRaViewModel) {
    // Reading the state by delegation makes this composable recompose on each new view state, so
    // the conditions text follows the view model.
    val state by viewModel.viewStatesAsState()
    Box(modifier = Modifier.fillMaxWidth().padding(all = Spacing.Medium.value)) {
        // Box overlaps its children, so the top padding moves the text down from the top edge,
        // where the close icon sits.
        Text(
            text = state.conditionsText.stringResource(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Large.value)
                .withTestTag(tag = "NoTaxVelriRaConditions"),
            style = TextStyles.textStyle12BbCached(),
        )
        // The icon is declared after the text, so it is drawn above it. The test tags on both let
        // UI tests find the conditions and the close button.
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.close,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = ButtonSize2.XSMALL,
                ),
            ),
            onClick = { viewModel.onAction(DialogAction.Dismiss) },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .withTestTag(tag = "NoTaxVelriRaClose"),
        )
    }
}
