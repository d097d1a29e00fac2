/*
 * Exposes the in-app messages for the fixed "Homepage/PopularBets" key as an Rx stream, narrowed
 * to messages whose template is a BannerTemplate.
 */
package app.banner3

import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.BannerTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import io.reactivex.Observable

class HomepageBannerMessages(private val inAppCommunicationManager: InAppMessageManager) {

    /**
     * distinctUntilChanged drops an emission whose filtered list equals the previous one, so an
     * update touching only non-banner messages need not re-emit.
     */
    fun observeBanners(): Observable<List<InAppMessage>> =
        inAppCommunicationManager.observeMessages("Homepage/PopularBets")
            .map { messages -> messages.filterBanners() }
            .distinctUntilChanged()

    private fun List<InAppMessage>.filterBanners(): List<InAppMessage> =
        filter { message -> message.template is BannerTemplate }
}
