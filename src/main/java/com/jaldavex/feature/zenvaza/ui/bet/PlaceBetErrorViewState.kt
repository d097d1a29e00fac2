/*
 * Holds dialog text resource ids and click handlers; the negative button text and its handler
 * default to null.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import com.jaldavex.tactics.modals.ButtonStyle

data class PlaceBetErrorViewState(
    val title: Int,
    val content: Int,
    val positiveButtonText: Int,
    val onPositiveClick: () -> Unit,
    val buttonStyle: ButtonStyle = ButtonStyle.PRIMARY,
    val negativeButtonText: Int? = null,
    val onNegativeClick: (() -> Unit)? = null,
)
