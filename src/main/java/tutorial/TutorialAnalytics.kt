/*
 * Reports each screen of the "first_bet" tutorial, and each button picked in it, as analytics
 * events through the dispatcher inherited from AnalyticsTracker. Screen views all use the name
 * "tutorial_screen" and differ only by step_name. Popin buttons send "tutorial_popin_cta" and the
 * final buttons send "tutorial_completed_cta", each with an action_name. Every event carries
 * tutorial_name "first_bet". These three event names are exactly the ones TutorialEventRegistry
 * maps, so a new name added here needs a transform there too.
 */
package tutorial

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class TutorialAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {
    fun trackStepOne() {
        trackEvent(Event("tutorial_screen", mapOf("step_name" to "tutorial_step_one", "tutorial_name" to "first_bet")))
    }
    fun trackStepTwo() {
        trackEvent(Event("tutorial_screen", mapOf("step_name" to "tutorial_step_two", "tutorial_name" to "first_bet")))
    }
    fun trackStepThree() {
        trackEvent(Event("tutorial_screen", mapOf("step_name" to "tutorial_step_three", "tutorial_name" to "first_bet")))
    }
    fun trackStepCompleted() {
        trackEvent(Event("tutorial_screen", mapOf("step_name" to "tutorial_step_completed", "tutorial_name" to "first_bet")))
    }

    /**
     * The popin itself is logged as a screen step under tutorial_screen, while its buttons below
     * use a separate event name.
     */
    fun trackStepPopin() {
        trackEvent(Event(name = "tutorial_screen", params = mapOf("step_name" to "tutorial_popin", "tutorial_name" to "first_bet")))
    }
        /**
         * trackNowCta and trackLaterCta are the popin's two choices, and only their action_name
         * differs.
         */
        fun trackNowCta() {
            trackEvent(Event("tutorial_popin_cta", mapOf("action_name" to "now", "tutorial_name" to "first_bet")))
        }

        fun trackLaterCta() {
            trackEvent(Event("tutorial_popin_cta", mapOf("action_name" to "later", "tutorial_name" to "first_bet")))
        }
    fun trackStepFour() {
        trackEvent(Event("tutorial_screen", mapOf("step_name" to "tutorial_step_four", "tutorial_name" to "first_bet")))
    }

    fun trackGoToBravaTraCta() {
        trackEvent(Event("tutorial_completed_cta", mapOf("action_name" to "goToBravaTra", "tutorial_name" to "first_bet")))
    }

    fun trackRegisterCta() {
        trackEvent(Event("tutorial_completed_cta", mapOf("action_name" to "register", "tutorial_name" to "first_bet")))
    }

    companion object
}
