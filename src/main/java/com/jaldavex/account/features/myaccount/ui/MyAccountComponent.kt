package com.jaldavex.account.features.myaccount.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun isPlayingResetCoroutine(isPlaying: MutableState<Boolean>) {
    updateCoinVisible(
        isPlaying,
        false
    )
    // Off, then on after 10 ms, so the flag still changes when it was already true.
    delay(10L)
    updateCoinVisible(
        isPlaying,
        true
    )
}

private suspend fun isPlayingDelayCoroutine(isPlaying: MutableState<Boolean>) {
    delay(TwoSecondDelay.delay)
    updateCoinVisible(
        isPlaying,
        true
    )
}

private suspend fun isPlayingThresholdCoroutine(
    state: MyAccountViewState,
    value: Double,
    isPlaying: MutableState<Boolean>
) {
    // True on a zero total or above about two thirds: total 300 needs value over 200.
    if (state.totalBalanceWithBonus == 0.0 || value > (0.6666667f * state.totalBalanceWithBonus)) {
        updateCoinVisible(isPlaying, true)
    }
}
