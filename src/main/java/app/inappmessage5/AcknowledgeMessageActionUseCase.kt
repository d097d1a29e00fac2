/*
 * Handles the user acting on a message's call to action: the manager gets the message with fromCta
 * true, then the CTA is tracked as an action.
 */
package app.inappmessage5

import app.inappmessage.analytics2.InAppMessageAnalytics
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.InAppMessage

class AcknowledgeMessageActionUseCase constructor(
    private val inAppCommunicationManager: InAppMessageManager,
    private val analyticsManager: InAppMessageAnalytics
) {
    fun acknowledge(inAppMessage: InAppMessage) {
        inAppCommunicationManager.displayMessage(inAppMessage, fromCta = true)
        analyticsManager.trackMessageCta(inAppMessage, isAction = true)
    }
}
