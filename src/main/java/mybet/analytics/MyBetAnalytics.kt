/*
 * Builds RoxEvent analytics payloads for my-bet screens from generic Events. Each builder either
 * passes the name and params through, or sets a fixed event name and copies selected param keys
 * under new names.
 */
package mybet.analytics

import analytics7.Event
import app.analytics.RoxEvent

object MyBetAnalytics {

    /**
     * Copies name and params as they are, so the output name follows the input event.
     */
    fun toGenericEvent(event: Event): RoxEvent {
        return RoxEvent(
            name = event.name,
            params = event.params
        )
    }

    fun lorviLiaCtaEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "copy_mybet_cta",
            params = mutableMapOf<String, Any?>().apply {
                // Null params leave the map empty; otherwise both keys are always put, even when a
                // source value is null. For example, {screenName: "Bets", BetIsInsured: true}
                // gives {screen_name: "Bets", from_insurance: true}.
                event.params?.also { data ->
                    this.put("screen_name", data["screenName"])
                    this.put("from_insurance", data["BetIsInsured"])
                }
            }
        )
    fun replacePopupCtaEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "replace_popup_cta",
            params = mutableMapOf<String, Any?>().apply {
                // Only cta is carried over, as action_name; every other param is dropped.
                event.params?.also { data ->
                    this.put("action_name", data["cta"])
                }
            }
        )

    /**
     * No params argument, so RoxEvent's default applies.
     */
    fun replacePopupDisplayedEvent(): RoxEvent =
        RoxEvent(name = "replace_popup_displayed")

    fun pelmeVoCtaEvent(): RoxEvent =
        RoxEvent(
            name = "edit_bet_cta"
        )

    fun myBetShareFilterEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "mybet_share_filter",
            params = mutableMapOf<String, Any?>().apply {
                // screenName becomes screen_name and value keeps its name; null params give an
                // empty map.
                event.params?.also { data ->
                    this.put("screen_name", data["screenName"])
                    this.put("value", data["value"])
                }
            }
        )
}
