/*
 * Sealed set of one-off winnings screen events: close, retry, or launch a share intent.
 */
package com.jaldavex.feature.winnings.ui

import android.content.Intent

sealed class WinningsEvent {
    object CloseEvent : WinningsEvent()
    object RetryEvent : WinningsEvent()
    data class OpenShareActivity(val intent: Intent) : WinningsEvent()
}
