/*
 * UI states for the full-screen message: Loading until the view model's first update, Success with
 * texts, URLs and countdown, and Error set through onRetry.
 */
package com.jaldavex.inappmessage.ui.elmemex.melsatra

import betting2.TextResource
import kotlin.time.Duration

sealed interface MelsaTraState {
    data object Loading : MelsaTraState
    data class Success(
        val title: String,
        val descriptionText: String,
        val countDownClockMs: Duration,
        val backgroundUrl: String,
        val imageUrl: String,
        val rewardText: String,
        val primaryCtaText: String,
        val secondaryCtaText: TextResource
    ) : MelsaTraState

    data object Error : MelsaTraState

}
