/*
 * Handles a message being shown on screen: the manager gets the message with fromCta false, then
 * the display is tracked with isDisplayed true.
 */
package app.inappmessage5

import app.inappmessage.analytics2.InAppMessageAnalytics
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.InAppMessage

class AcknowledgeMessageDisplayUseCase constructor(
    private val inAppCommunicationManager: InAppMessageManager,
    private val analyticsManager: InAppMessageAnalytics
) {
    fun acknowledge(inAppMessage: InAppMessage) {
        inAppCommunicationManager.displayMessage(inAppMessage, fromCta = false)
        analyticsManager.trackDisplay(inAppMessage, isDisplayed = true)
    }
}
