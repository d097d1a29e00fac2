/*
 * Sends one analytics event when the user picks a customer-service channel. The caller passes the
 * channel and the current screen name. The channel is turned into a fixed string, and both values
 * go into a "customerService" event's params. The event is dispatched through the same dispatcher
 * that is given to the AnalyticsTracker parent.
 */
package customerservice.analytics

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class CustomerServiceAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {

    private val analyticsManager = baseAnalyticsManager

    /**
     * The when is exhaustive, so adding a channel to the enum requires a new string here before
     * this compiles.
     */
    private fun channelToString(type: CustomerServiceChannel): String {
        return when (type) {
            CustomerServiceChannel.CHAT -> "livechat"
            CustomerServiceChannel.EMAIL -> "email"
            CustomerServiceChannel.PHONE -> "phone"
        }
    }

    companion object {
        const val EVENT_CUSTOMER_SERVICE = "customerService"
        const val CUSTOMER_SERVICE_TYPE_KEY = "customerServiceType"
    }

    enum class CustomerServiceChannel {
        CHAT, PHONE, EMAIL
    }

    fun sendCustomerServiceEvent(type: CustomerServiceChannel, currentScreen: String) {
        analyticsManager.dispatchEvent(
            Event(
                name = EVENT_CUSTOMER_SERVICE,
                params = mapOf(
                    "screenName" to currentScreen,
                    CUSTOMER_SERVICE_TYPE_KEY to channelToString(type),
                ),
            ),
        )
    }
}
