/*
 * Immutable display data for one selection block, built by CytaTorSelectionViewStateMapper and
 * drawn by CytaTorSelectionComponent.
 */
package app.resources3

import app.layout.OddsTagViewState
import betting2.ImageSource

data class CytaTorSelectionViewState(
    val id: String,
    val sportIcon: ImageSource,
    val eventName: String,
    val date: String,
    val selectionName: String,
    val oddsTagViewState: OddsTagViewState
)
