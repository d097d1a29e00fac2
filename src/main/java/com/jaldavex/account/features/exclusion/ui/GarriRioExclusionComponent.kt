/*
 * Shows the self-exclusion options held by a view model's state and turns user taps back into
 * actions. The public composable reads the view state and passes the view model's onAction as the
 * single handler. The private view uses only that state and callback. It sends BackPressed from
 * the header's left button and OptionSelected with an item's position when an item is tapped.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import theme.screenBackground
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.toolbar.TitleHeaderComponent

@Composable
fun GarriRioExclusionComponent(viewModel: JustifiedSelfExclusionViewModel) {
    // Reading through the by delegate re-runs this composable whenever a new view state arrives,
    // so the view below always gets the latest items.
    val viewState by viewModel.viewStatesAsState()
    GarriRioExclusionView(
        viewState = viewState,
        handler = viewModel::onAction
    )
}

@Composable
private fun GarriRioExclusionView(
    viewState: GarriRioExclusionViewState,
    handler: (GarriRioExclusionAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("GarriRioView")
    ) {
        TitleHeaderComponent(onLeftButtonClick = {
            handler(GarriRioExclusionAction.BackPressed)
        })

        // Only this inner column scrolls, so the title header above it stays fixed while a long
        // list of options moves beneath it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .background(MaterialTheme.colors.screenBackground)
                .padding(horizontal = Spacing.Small.size)
        ) {

            ExclusionItemsView(
                items = viewState.items,
                onItemClicked = { index, _ ->
                    handler(GarriRioExclusionAction.OptionSelected(index))
                },
                modifier = Modifier.padding(top = Spacing.Large.size)
            )

            TopMarginFooter()

        }

    }
}
