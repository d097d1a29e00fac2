/*
 * Looks up a message by identifier and acknowledges its call to action if one is found, exposing
 * only success or failure as a Completable.
 */
package app.inappmessage5

import app.fetchcache.Optional
import com.jaldavex.inappmessage.model.InAppMessage
import io.reactivex.Completable

class GetAndAcknowledgeMessageActionUseCase constructor(
    private val getMessageUseCase: GetMessageUseCase,
    private val acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase
) {
    fun execute(messageIdentifier: String): Completable {
        // side effect on the emitted message; the stream is then reduced to its completion
        return getMessageUseCase.getMessage(messageIdentifier)
            .doOnSuccess { acknowledgeIfPresent(it) }
            .ignoreElement()
    }

    /**
     * An empty Optional does nothing, so a missing message still completes; an exception from
     * acknowledge becomes the Completable's error.
     */
    private fun acknowledgeIfPresent(inAppMessage: Optional<InAppMessage>) =
        inAppMessage.getOrNull()
            ?.let {
                acknowledgeMessageActionUseCase.acknowledge(it)
            }
}
