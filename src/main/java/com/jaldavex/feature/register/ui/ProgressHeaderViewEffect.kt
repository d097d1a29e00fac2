package com.jaldavex.feature.register.ui

import app.transientmessage.TransientAppMessage

/**
 * One-shot effects; only DisplayPopup carries data.
 */
sealed class ProgressHeaderViewEffect {
    object Dismissed : ProgressHeaderViewEffect()

    object Completed : ProgressHeaderViewEffect()
    data class DisplayPopup(val message: TransientAppMessage) : ProgressHeaderViewEffect()
    object Cancelled : ProgressHeaderViewEffect()
    object Loading : ProgressHeaderViewEffect()

    /** The document upload flag changed since the saved answers were taken: start again. */
    object Restart : ProgressHeaderViewEffect()
}
