/*
 * Turns tracked cashout events into RoxEvent objects, with one function per event name, and copies
 * the bet id and amounts under the same keys. No value is checked or converted. Each function
 * rebuilds the params map from a fixed key set. Keys that the source event lacks are still
 * written, with null values, and any extra keys on the source are dropped. CashoutEventRegistry
 * pairs each name with its function.
 */
package app.cashout2

import analytics7.Event
import app.analytics.RoxEvent

object CashoutEventMapper {

    fun mapTryCashout(event: Event): RoxEvent {
        return RoxEvent(
            name = "try_cashout",
            params = buildMap {
                // When the event has no params map at all, the block is skipped and the RoxEvent
                // gets an empty map instead of keys with null values.
                event.params?.let { params ->
                    put("bet_id", params["bet_id"])
                    put("cashout_amount", params["cashout_amount"])
                }
            }
        )
    }

    fun mapConfirmationDisplayed(event: Event): RoxEvent {
        return RoxEvent(
            name = "confirmation_cashout_displayed",
            params = buildMap {
                event.params?.let { params ->
                    put("bet_id", params["bet_id"])
                    put("cashout_amount", params["cashout_amount"])
                }
            }
        )
    }

    fun mapCashoutSuccess(event: Event): RoxEvent {
        return RoxEvent(
            name = "cashout_success",
            params = buildMap {
                event.params?.let { params ->
                    put("bet_id", params["bet_id"])
                    put("cashout_amount", params["cashout_amount"])
                    // This key is always written, even when trackCashoutSuccess left it out
                    // because the earlier amount was null. In that case the lookup returns null,
                    // and null is stored.
                    put("old_cashout_amount", params["old_cashout_amount"])
                }
            }
        )
    }

    fun mapCashoutRefused(event: Event): RoxEvent {
        return RoxEvent(
            name = "cashout_refused",
            params = buildMap {
                event.params?.let { params ->
                    put("bet_id", params["bet_id"])
                    put("cashout_amount", params["cashout_amount"])
                }
            }
        )
    }

    fun mapReofferDisplayed(event: Event): RoxEvent {
        return RoxEvent(
            name = "cashout_reoffer_displayed",
            params = buildMap {
                event.params?.let { params ->
                    put("bet_id", params["bet_id"])
                    put("cashout_amount", params["cashout_amount"])
                    put("old_cashout_amount", params["old_cashout_amount"])
                }
            }
        )
    }

    fun mapReofferRefused(event: Event): RoxEvent {
        return RoxEvent(
            name = "cashout_reoffer_refused",
            params = buildMap {
                event.params?.let { params ->
                    put("bet_id", params["bet_id"])
                    put("cashout_amount", params["cashout_amount"])
                    put("old_cashout_amount", params["old_cashout_amount"])
                }
            }
        )
    }
}
