/*
 * Turns generic Event objects into RoxEvent values with a fixed event name and a renamed set of
 * parameters. Each companion factory reads selected keys from event.params and writes them under
 * new, mostly snake_case keys into a fresh HashMap. A null params map therefore yields an empty
 * map, and a missing source key yields an entry with a null value rather than no entry. The two
 * user factories also name user_id in anonymousKeys.
 */
package app.analytics

import analytics7.Event
import analytics7.Loggable

/**
 * anonymousKeys defaults to empty; in this file only loggedIn and registered set it, both to
 * user_id.
 */
data class RoxEvent(
    val name: String,
    val params: Map<String, Any?>? = null,
    val anonymousKeys: List<String> = emptyList()
) : Loggable {

    /**
     * Prints only name and params, so two events that differ only in anonymousKeys print the same
     * yet are not equal.
     */
    override fun toString() = "RoxEvent{name='$name', params=$params}"

    companion object Factory {
        /** The event under its own name, with a mutable copy of its params (empty when none). */
        fun fromEvent(event: Event): RoxEvent = RoxEvent(event.name, HashMap<String, Any?>(event.params.orEmpty()))

        /**
         * Only screenPath is kept, renamed to path; for example, params {screenPath=/home,
         * other=1} become {path=/home}.
         */
        fun activationCodeEntered(event: Event): RoxEvent {
            val rate: MutableMap<String, Any?> = HashMap()

            event.params?.let {
                rate["path"] = it["screenPath"]
            }

            return RoxEvent("activation_code_entered", rate)
        }

        fun customerServiceUsed(event: Event): RoxEvent {
            val rate = HashMap<String, Any?>()
            event.params?.let {
                rate["screen_name"] = it["screenName"]
                rate["service_type"] = it["customerServiceType"]
            }

            return RoxEvent("customer_service_used", rate)
        }

        /**
         * Copies four keys, renaming currency to currency_code as withdrawal also does.
         */
        fun deposit(event: Event): RoxEvent {
            val rate = HashMap<String, Any?>()
            event.params?.let {
                rate["amount"] = it["amount"]
                rate["currency_code"] = it["currency"]
                rate["is_first_deposit"] = it["isFirstDeposit"]
                rate["source"] = it["source"]
            }

            return RoxEvent("deposit", rate)
        }

        fun loggedIn(event: Event): RoxEvent {
            val rate = HashMap<String, Any?>()
            event.params?.let {
                rate["user_id"] = it["userId"]
                rate["is_first_login"] = it["isFirstLogin"]
            }

            // user_id is both copied into params and named in anonymousKeys; with null params the
            // list still names user_id although the map lacks it.
            return RoxEvent("logged_in", rate, listOf("user_id"))
        }

        fun openScreen(event: Event): RoxEvent {
            val rate = HashMap<String, Any?>()
            event.params?.let {
                rate["screen_name"] = it["screenName"]
                rate["path"] = it["screenPath"]
                rate["betting_slip_selections_count"] = it["betting_slip_selections_count"]
            }

            return RoxEvent("open_screen", rate)
        }

        fun openTab(event: Event): RoxEvent {
            val rate = HashMap<String, Any?>()
            event.params?.let {
                rate["detail"] = it["detail"]
            }

            return RoxEvent("open_tab", rate)
        }

        fun ratingPopupCta(event: Event): RoxEvent {
            val rate = HashMap<String, Any?>()
            event.params?.let {
                // The rating key supplies action_name, while ratingValue supplies rating.
                rate["action_name"] = it["rating"]
                rate["rating"] = it["ratingValue"]
                rate["comment"] = it["ratingComment"]
            }

            return RoxEvent("rating_popup_cta", rate)
        }

        fun ratingPopupDisplayed(event: Event): RoxEvent {
            val rate = HashMap<String, Any?>()
            event.params?.let {
                rate["display_number"] = it["displayNumber"]
            }

            return RoxEvent("rating_popup_displayed", rate)
        }

        fun registerCta(event: Event): RoxEvent {
            val rate = HashMap<String, Any?>()
            event.params?.let {
                rate["source"] = it["source"]
            }

            return RoxEvent("register_cta", rate)
        }

        fun registered(event: Event, additionalParams: Map<String, Any?>?): RoxEvent {

            val rate = HashMap<String, Any?>()
            event.params?.let {

                rate["user_id"] = it["userId"]

                // Merged only when event.params is non-null, and after user_id, so an extra
                // user_id entry overwrites the copied one; with null event params the additional
                // params are ignored entirely.
                additionalParams?.let { additionalParams ->
                    rate.putAll(additionalParams)
                }
            }

            return RoxEvent("registered", rate, listOf("user_id"))
        }

        fun withdrawal(event: Event): RoxEvent {
            val rate = HashMap<String, Any?>()
            event.params?.let {
                rate["amount"] = it["amount"]
                rate["currency_code"] = it["currency"]
            }

            return RoxEvent("withdrawal", rate)
        }
    }
}
