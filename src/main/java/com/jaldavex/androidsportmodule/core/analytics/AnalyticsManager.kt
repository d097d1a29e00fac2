package com.jaldavex.androidsportmodule.core.analytics

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import javax.inject.Inject

/**
 * Analytics of the legacy sport screens; a screen is tracked as an open-screen event.
 */
open class AnalyticsManager @Inject constructor(dispatcher: AnalyticsDispatcher) : AnalyticsTracker(dispatcher) {

    fun trackScreen(screenName: String) = trackOpenScreen(screenName)

    /** A single sign-on step seen on screen (the soft landing, ...). */
    fun trackSSOEvent(screenName: String) = trackEvent(Event("sso", mapOf("screen" to screenName)))

    /** The freebet (dradalor) explanation dialog was shown. */
    fun trackDradalorInfoDisplayed() = trackEvent(Event("dradalor_info_displayed", emptyMap()))

    /** The forgot-password steps: the user left the email step, the reset link was sent, left the new-password step, the password was renewed. */
    fun trackForgotPasswordBack() = trackEvent(Event("forgot_password_back", emptyMap()))

    fun trackForgotPasswordConfirmed() = trackEvent(Event("forgot_password_confirmed", emptyMap()))

    fun trackNewPasswordBack() = trackEvent(Event("new_password_back", emptyMap()))

    fun trackNewPasswordConfirmed() = trackEvent(Event("new_password_confirmed", emptyMap()))
}
