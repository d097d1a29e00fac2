package mybet.analytics

import analytics7.Event
import app.analytics.RoxEvent

object MyBetAnalytics {

    /**
     * Name and parameters pass through unchanged.
     */
    fun toGenericEvent(event: Event): RoxEvent {
        return RoxEvent(
            eventName = event.name,
            parameters = event.parameters
        )
    }

    /**
     * Only screenName and BetIsInsured are copied, under snake_case keys, and other parameters are
     * dropped. Null source parameters leave the map empty, and a missing key is stored as null.
     */
    fun lorviLiaCtaEvent(event: Event): RoxEvent =
        RoxEvent(
            eventName = "copy_mybet_cta",
            parameters = mutableMapOf<String, Any?>().apply {
                event.parameters?.also { data ->
                    this.put("screen_name", data["screenName"])
                    this.put("from_insurance", data["BetIsInsured"])
                }
            }
        )
    fun replacePopupCtaEvent(event: Event): RoxEvent =
        RoxEvent(
            eventName = "replace_popup_cta",
            parameters = mutableMapOf<String, Any?>().apply {
                event.parameters?.also { data ->
                    this.put("action_name", data["cta"])
                }
            }
        )

    /**
     * No parameters argument, so RoxEvent's default applies.
     */
    fun replacePopupDisplayedEvent(): RoxEvent =
        RoxEvent(eventName = "replace_popup_displayed")

    fun pelmeVoCtaEvent(): RoxEvent =
        RoxEvent(
            eventName = "edit_bet_cta"
        )

    fun myBetShareFilterEvent(event: Event): RoxEvent =
        RoxEvent(
            eventName = "mybet_share_filter",
            parameters = mutableMapOf<String, Any?>().apply {
                event.parameters?.also { data ->
                    this.put("screen_name", data["screenName"])
                    this.put("value", data["value"])
                }
            }
        )
}
