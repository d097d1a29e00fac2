package com.jaldavex.feature.telmevel.ui

/**
 * Starts as NoneTelmeVelViewState, so nothing is drawn until a cancel state is set.
 */
data class TelmeVelViewState(
    val cancelViewState: CancelViewState = CancelViewState.NoneTelmeVelViewState,
)
