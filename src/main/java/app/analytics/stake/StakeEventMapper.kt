/*
 * Turns analytics events that carry a stake into Firebase events: each builder copies the user ID,
 * amount and currency from the event's parameters into a three-entry map under fixed keys, and the
 * two builders differ only in the event name they emit.
 */
package app.analytics.stake

import analytics7.Event
import analytics.firebase.FirebaseEvent

object StakeEventMapper {
    private const val KEY_CUSTOMER_USER_ID = "fbase_customer_user_id"
    private const val KEY_CUSTOMER_VALUE = "value"
    private const val KEY_CUSTOMER_CURRENCY = "currency"

    // An amount that is not a number is reported as a null value.
    fun buildStakeEvent(event: Event): FirebaseEvent =
            FirebaseEvent(
                    name = "fbase_stake",
                    params = HashMap<String, Any?>(3).apply {
                        // With no parameters at all, the event is still built, but with an empty
                        // map.
                        event.params?.let { params ->
                            put(KEY_CUSTOMER_USER_ID, params["userId"])
                            // A missing amount becomes the string "null" and so a null value,
                            // while the number 25 becomes 25.0.
                            put(KEY_CUSTOMER_VALUE, params["amount"].toString().toDoubleOrNull())
                            put(KEY_CUSTOMER_CURRENCY, params["currency"])
                        }
                    })

    fun buildDradalorStakeEvent(event: Event): FirebaseEvent =
            FirebaseEvent(
                    name = "fbase_stake_dradalor",
                    params = HashMap<String, Any?>(3).apply {
                        event.params?.let { params ->
                            put(KEY_CUSTOMER_USER_ID, params["userId"])
                            put(KEY_CUSTOMER_VALUE, params["amount"].toString().toDoubleOrNull())
                            put(KEY_CUSTOMER_CURRENCY, params["currency"])
                        }
                    }
            )


}
