package com.jaldavex.feature.register.ui

import app.transientmessage.TransientAppMessage

/**
 * One-shot effects; only DisplayPopup carries data.
 */
sealed class RegisterViewEffect2 {
    object Dismissed : RegisterViewEffect2()

    object Completed : RegisterViewEffect2()
    data class DisplayPopup(val message: TransientAppMessage) : RegisterViewEffect2()
    object Cancelled : RegisterViewEffect2()
    object Loading : RegisterViewEffect2()

    /** The document upload flag changed since the saved answers were taken: start again. */
    object Restart : RegisterViewEffect2()
}
