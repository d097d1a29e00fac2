/*
 * Holds composable lambdas for filling slots: two draw nothing, and a private one draws a filters
 * bar. That bar gets a fixed set of four chips with tennis selected, live filter on and tab index
 * 1. It is sized to full width and to the height of the spacing resource. Its two chip callbacks
 * go to handlers that do nothing.
 */
package com.jaldavex.offer.allbets.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.tactics.chips.ChipViewState
import reg.jaldavex.sport.R
import icons.IconResources
import androidx.compose.ui.res.dimensionResource

object SportInjector {

    /**
     * Draws nothing, so it can fill a composable slot that must have a value.
     */
    val emptyLambda: @Composable () -> Unit = {
    }

    /**
     * Accepts a list of any element type, ignores it and draws nothing.
     */
    val listLambda: @Composable (List<*>) -> Unit = {
    }

    // Filters bar filled with sample sport chips
    private val chipsLambda: @Composable () -> Unit = {
        val modifiers = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.spacing_md))
        val chipsPreviewData = listOf(
            ChipViewState(
                id = "football",
                iconRes = IconResources.ic_football,
                text = "Football"
            ),
            ChipViewState(
                id = "tennis",
                iconRes = IconResources.ic_tennis,
                text = "Tennis", selected = true
            ),
            ChipViewState(
                id = "basketball",
                iconRes = IconResources.ic_basketball,
                text = "Basketball"
            ),
            ChipViewState(
                id = "other",
                text = "Autres"
            )
        )
        val filters = AllBetsFiltersViewState(
            filtersData = chipsPreviewData,
            liveFilterSelected = true,
            selectedTabIndex = 1
        )
        AllBetsFilters(
            filters,
            { v -> deselectChipPreview(v) },
            { v -> selectChipPreview(v) },
            modifier = modifiers
        )
    }

    /**
     * Both handlers have empty bodies, so a tap on a chip changes no state and the bar keeps the
     * selection it was built with.
     */
    private fun selectChipPreview(chip : ChipViewState) {}
    private fun deselectChipPreview(chip : ChipViewState){}

}
