/*
 * Looks up a message by identifier and, if found, dismisses it through the manager and tracks the
 * dismissal as a non-action CTA event, exposing only completion or failure.
 */
package app.inappmessage5

import app.fetchcache.Optional
import app.inappmessage.analytics2.InAppMessageAnalytics
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.InAppMessage
import io.reactivex.Completable

class GetAndDismissMessageUseCase constructor(
    private val getMessageUseCase: GetMessageUseCase,
    private val inAppCommunicationManager: InAppMessageManager,
    private val analyticsManager: InAppMessageAnalytics
) {
    fun execute(messageIdentifier: String): Completable {
        // side effect on the emitted message; the stream is then reduced to its completion
        return getMessageUseCase.getMessage(messageIdentifier)
            .doOnSuccess { dismissIfPresent(it) }
            .ignoreElement()
    }

    private fun dismissIfPresent(inAppMessage: Optional<InAppMessage>) =
        inAppMessage.getOrNull()
            ?.let {
                // Uses the fetched message's own identifier; tracking runs only after
                // dismissMessage returns, so a throw there skips analytics and fails the
                // Completable.
                inAppCommunicationManager.dismissMessage(it.identifier)
                analyticsManager.trackMessageCta(it, isAction = false)
            }
}
