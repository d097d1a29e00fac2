/*
 * Builds AppsFlyerEvent values from analytics Event objects. Each factory in the companion picks a
 * fixed af_ event name and copies selected entries of event.params into a fresh HashMap under af_
 * keys. For purchases it also copies the user's id and currency. A missing source map leaves the
 * params map empty rather than null.
 */
package analytics.appsflyer2

import user.UserData
import analytics7.Event
import analytics7.Loggable

data class AppsFlyerEvent(
    val name: String,
    val params: Map<String, Any?>?
) : Loggable {

    override fun toString(): String = "AppsFlyerEvent{name='$name', params=$params}"

    companion object EventFactory {

        fun purchase(event: Event, userData: UserData?): AppsFlyerEvent {
            val params = HashMap<String, Any?>(3)
            // Stays af_purchase unless the event marks a first deposit. For example,
            // isFirstDeposit = "true" or "TRUE" switches it to af_1stpurchase, while a Boolean
            // true fails the String cast and keeps af_purchase.
            var name = "af_purchase"

            userData?.let {
                params["af_customer_user_id"] = it.userId
                // Yields null when the user has no currency; otherwise the code is upper-cased,
                // e.g. "eur" becomes "EUR".
                params["af_currency"] = it.currency?.uppercase()
            }

            event.params?.let {
                params["af_revenue"] = it["amount"]
                if ((it["isFirstDeposit"] as? String)?.toBoolean() == true) {
                    params["af_order_id"] = it["transactionId"]
                    name = "af_1stpurchase"
                }
            }

            return AppsFlyerEvent(name = name, params = params)
        }

        fun login(event: Event): AppsFlyerEvent {
            val params = HashMap<String, Any?>(1)

            event.params?.let {
                params["af_customer_user_id"] = it["userId"]
            }

            return AppsFlyerEvent(name = "af_login", params = params)
        }

        fun completeRegistration(event: Event): AppsFlyerEvent {
            val params = HashMap<String, Any?>(1)

            event.params?.let {
                params["af_customer_user_id"] = it["userId"]
                // Registration reuses the user id as its order id.
                params["af_order_id"] = it["userId"]
            }

            return AppsFlyerEvent(name = "af_complete_registration", params = params)
        }

        fun withdrawal(event: Event): AppsFlyerEvent {
            val params = HashMap<String, Any?>(3)

            event.params?.let {
                params["af_customer_user_id"] = it["userId"]
                params["af_revenue"] = it["amount"]
                params["af_currency"] = it["currency"]
            }

            return AppsFlyerEvent(name = "af_withdrawal", params = params)
        }
    }
}
