/*
 * Immutable input for the multiple card, read field by field by the card composables.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import androidx.compose.ui.graphics.Shape
import app.jalvedor.ui.CardMessageViewState
import betting2.ImageSource
import app.layout.OddsTagViewState

/**
 * The boolean flags switch optional parts of the card on or off. resultViewState is drawn only
 * when it is a resource image.
 */
data class GalsaVexMultipleCardViewState(
    val id: String, // used to identify the card
    val icon: Int,
    val eventName: String,
    val displayLiveIcon: Boolean,
    val selectionName: String,
    val marketName: String,
    val oddsViewState: OddsTagViewState,
    val cardMessageViewState: CardMessageViewState,
    val shape: Shape,
    val displayDeleteIcon: Boolean,
    val resultViewState: ImageSource,
    val displayVirtualSportIcon: Boolean,
)
