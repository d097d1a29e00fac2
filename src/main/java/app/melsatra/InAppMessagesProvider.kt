/*
 * Passes message fetching straight to the injected InAppMessageManager and returns its result
 * unchanged.
 */
package app.melsatra

import com.jaldavex.inappmessage.InAppMessageManager
import javax.inject.Inject

class InAppMessagesProvider @Inject constructor(
    private val inAppCommunicationManager: InAppMessageManager
) {

    fun getMessages() = inAppCommunicationManager.fetchMessages()
}
