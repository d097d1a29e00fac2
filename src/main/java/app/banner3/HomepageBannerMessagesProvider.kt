/*
 * Injection factory for HomepageBannerMessages: get() resolves the InAppMessageManager provider
 * and hands the manager to the companion's newProvider().
 */
package app.banner3

import com.jaldavex.inappmessage.InAppMessageManager
import javax.inject.Provider

class HomepageBannerMessagesProvider(
    private val inAppCommunicationManager: Provider<InAppMessageManager>
) : dagger.internal.Factory<HomepageBannerMessages> {
    /**
     * The provider is resolved on every call, so each get() yields a fresh instance.
     */
    override fun get(): HomepageBannerMessages =
        Factory.newProvider(inAppCommunicationManager.get())

    companion object Factory {
        @JvmStatic
        fun create(inAppCommunicationManager: Provider<InAppMessageManager>): HomepageBannerMessagesProvider =
            HomepageBannerMessagesProvider(inAppCommunicationManager)

        // Returns the HomepageBannerMessages itself, built over the given manager; get() goes
        // through here.
        fun newProvider(inAppCommunicationManager: InAppMessageManager): HomepageBannerMessages =
            HomepageBannerMessages(inAppCommunicationManager)
    }
}
