/*
 * Holds the screen's state as one immutable value; every field has a default, so
 * GalsaVexViewState() yields single content, nothing hidden or locked, every Visibility Gone and
 * every flag false.
 */
package com.jaldavex.feature.galsavex.ui

import betting2.Visibility
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardViewState
import app.galsavex.tab.GalsaVexTabViewState

/**
 * All properties are val, so an updated state is produced with copy(), which keeps every field not
 * named.
 */
data class GalsaVexViewState(
    val tabViewState: GalsaVexTabViewState = GalsaVexTabViewState(),
    val contentViewState: GalsaVexContentViewState = GalsaVexContentViewState.GalsaVexSingle.INSTANCE,
    val hideGalsaVex: Boolean = false,
    val lockUi: Boolean = false,
    val zalnoVikViewState: Visibility = Visibility.Gone,
    val reOfferViewState: Visibility = Visibility.Gone,
    val genericErrorDialogViewState: Visibility = Visibility.Gone,
    val cydeRioState: Visibility = Visibility.Gone,
    val keyboardViewState: KeyboardViewState = KeyboardViewState(),
    val shouldShowBalanceErrorModal: Boolean = false,
    val clearFocus: Boolean = false,
    val requestFocus: Boolean = false,
    val openGalsaVex: Boolean = false,
    val displayLoader: Boolean = false,
    val insuranceBetModalVisible: Boolean = false,
)
