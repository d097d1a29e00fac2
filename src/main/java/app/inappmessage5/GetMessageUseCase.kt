/*
 * Returns the manager's Single lookup by identifier unchanged; its Optional result lets the GetAnd
 * use cases skip their action when empty.
 */
package app.inappmessage5

import app.fetchcache.Optional
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.InAppMessage
import io.reactivex.Single

class GetMessageUseCase constructor(
    private val inAppCommunicationManager: InAppMessageManager
) {
    fun getMessage(messageIdentifier: String): Single<Optional<InAppMessage>> =
        inAppCommunicationManager.getMessageById(messageIdentifier)
}
