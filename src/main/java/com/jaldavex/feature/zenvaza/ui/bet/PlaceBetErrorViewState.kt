package com.jaldavex.feature.zenvaza.ui.bet

import com.jaldavex.tactics.modals.ButtonStyle

/**
 * The negative button and its callback default to null; only the positive button is required.
 */
internal data class PlaceBetErrorViewState(
    val titleResource: Int,
    val contentResource: Int,
    val positiveButtonResource: Int,
    val positiveCallback: () -> Unit,
    val positiveButtonType: ButtonStyle = ButtonStyle.PRIMARY,
    val negativeButtonResource: Int? = null,
    val negativeCallback: (() -> Unit)? = null,
)
