/*
 * Handles the popular-bets banner once: it takes the first banner result, dismisses that message
 * in the InAppMessageManager and records a CTA click.
 */
package app.banner3

import app.fetchcache.Optional
import app.inappmessage.analytics2.InAppMessageAnalytics
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.InAppMessage
import io.reactivex.Completable

class TlsBannerHandler(
    private val getTlsBannerUseCase: PopularBetsBannerUseCase,
    private val inAppCommunicationManager: InAppMessageManager,
    private val analyticsManager: InAppMessageAnalytics
) {

    /**
     * first(Optional.Empty) takes only the first emission; if the stream completes without one,
     * Empty is used and the Completable finishes with no side effects.
     */
    fun subscribeToBanner(): Completable {
        return getTlsBannerUseCase.observeBanner()
            .first(Optional.Empty)
            .doOnSuccess(::handleMessage)
            .ignoreElement()
    }

    /**
     * Does nothing when the Optional is empty.
     */
    private fun handleMessage(message: Optional<InAppMessage>) {
        message
            .getOrNull()
            ?.let { msg ->
                inAppCommunicationManager.dismissMessage(msg.identifier)
                // Runs only after dismissMessage has returned, so an exception there skips the
                // analytics call.
                analyticsManager.trackCtaClick(msg.concreteMissionId, msg.template.name, false)
            }
    }
}
