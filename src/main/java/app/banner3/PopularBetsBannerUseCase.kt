/*
 * Watches the in-app messages for the "Homepage/PopularBets" location and reduces each list to its
 * first CTA banner message, if there is one.
 */
package app.banner3

import app.fetchcache.Optional
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import io.reactivex.Observable

class PopularBetsBannerUseCase(
    private val inAppCommunicationManager: InAppMessageManager
) {

    /**
     * distinctUntilChanged drops consecutive results that are equal, so only changes in the chosen
     * banner are emitted.
     */
    fun observeBanner(): Observable<Optional<InAppMessage>> =
        inAppCommunicationManager.observeMessages("Homepage/PopularBets")
            .map(::findBanner)
            .distinctUntilChanged()

    /**
     * An empty list, or a list with no GenericInAppCtaBannerTemplate message, yields
     * Optional.Empty.
     */
    private fun findBanner(messages: List<InAppMessage>): Optional<InAppMessage> =
        messages.firstOrNull { it.template is GenericInAppCtaBannerTemplate }
            ?.let { Optional.Item(it) } ?: Optional.Empty
}
