/*
 * Converts app analytics events into Firebase-named events with flat parameter maps, one factory
 * per supported event. Each factory reads fields from the source event's params and, for deposits,
 * from the current user data. It then pairs the chosen name with that map for the tracker to post
 * and log.
 */
package analytics.firebase

import analytics7.Loggable
import analytics7.Event
import user.UserData
import java.util.Locale

class FirebaseEvent(val name: String, val params: Map<String, Any?>?): Loggable {
    companion object {
        fun deposit(event: Event, userData: UserData?): FirebaseEvent {
            val params = HashMap<String, Any?>(3)
            // Both branches yield the same map, so later writes through param land in the returned
            // params. User id and currency are added only when user data is known.
            val param = if (userData != null) {
                params.apply {
                    this["fbase_customer_user_id"] = userData.userId
                    this["currency"] = userData.currency?.uppercase(Locale.ROOT)
                }
            } else {
                params
            }

            val eventParams = event.params
            val name = if (eventParams != null) {
                // A missing amount becomes the text "null" and so a null value; e.g. amount 25
                // gives "25", then 25.0.
                param["value"] = eventParams["amount"].toString().toDoubleOrNull()
                // Only a String reading "true" in any case marks a first deposit; a Boolean true
                // fails the safe cast and gives the regular purchase name.
                if ((eventParams["isFirstDeposit"] as? String).toBoolean())
                    "fbase_1stpurchase"
                else
                    "fbase_purchase"
            } else {
                "fbase_purchase"
            }

            return FirebaseEvent(name, params)
        }

        fun login(event: Event): FirebaseEvent {
            val params = HashMap<String, Any?>(1)
            val eventParams = event.params
            if (eventParams != null) {
                params["fbase_customer_user_id"] = eventParams["userId"]
            }
            return FirebaseEvent("fbase_login", params)
        }

        fun register(event: Event): FirebaseEvent {
            val params = HashMap<String, Any?>(1)
            val eventParams = event.params
            if (eventParams != null) {
                params["fbase_customer_user_id"] = eventParams["userId"]
            }
            return FirebaseEvent("fbase_complete_registration", params)
        }

        fun withdrawal(event: Event): FirebaseEvent {
            val params = HashMap<String, Any?>(3).apply {
                val eventParams = event.params
                if (eventParams != null) {
                    this["fbase_customer_user_id"] = eventParams["userId"]
                    // Currency is copied from the event as is, not uppercased like the deposit
                    // currency.
                    this["value"] = eventParams["amount"].toString().toDoubleOrNull()
                    this["currency"] = eventParams["currency"]
                }
            }

            return FirebaseEvent("fbase_withdrawal", params)
        }
    }
    override fun toString(): String {
        return "FirebaseEvent{" +
                "name='" + name + '\'' +
                ", params=" + params +
                '}'
    }
}
