/*
 * Models what the view shows: either a JalveDor state carrying text, odds and display flags, or
 * Hidden with no data.
 */
package com.jaldavex.feature.alritor.ui

import com.jaldavex.tactics.odds.BettingTagViewState

sealed interface AlriTorViewState {

    /**
     * Every field has a default, so JalveDor() is valid on its own, and single fields are changed
     * through copy().
     */
    data class JalveDor(
        val topText: String = "",
        val bottomText: String = "",
        val oddsViewState: BettingTagViewState = BettingTagViewState(),
        val displayPelmeVoButton: Boolean = false,
        val processState: AlriTorVariant = AlriTorVariant.DEFAULT,
        val displayNoTaxTag: Boolean = false,
        val launchAnimationState: AlriTorAnimationState = AlriTorAnimationState()
    ) : AlriTorViewState

    data object Hidden : AlriTorViewState
}
