package com.jaldavex.winnings

import android.content.Intent

/** The share button turns into a loader while the list is captured and its image prepared. */
data class WinningsViewState(
    val isShareLoading: Boolean = false,
)

sealed class WinningsViewEffect {
    object Finish : WinningsViewEffect()

    /** Opens the share sheet on the captured list. */
    data class Share(val intent: Intent) : WinningsViewEffect()

    object ShareError : WinningsViewEffect()
}
