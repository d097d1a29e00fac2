/*
 * Forwards dismissal of a message identifier straight to the manager, without looking the message
 * up or tracking analytics.
 */
package app.inappmessage5

import com.jaldavex.inappmessage.InAppMessageManager

class DismissMessageUseCase constructor(
    private val inAppCommunicationManager: InAppMessageManager
) {
    fun dismiss(messageIdentifier: String) {
        inAppCommunicationManager.dismissMessage(messageIdentifier)
    }
}
