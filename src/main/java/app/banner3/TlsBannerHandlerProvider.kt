/*
 * Dagger factory for TlsBannerHandler; it pulls the banner use case, the message manager and the
 * analytics tracker from three Providers and passes them to the constructor.
 */
package app.banner3

import app.inappmessage.analytics2.InAppMessageAnalytics
import com.jaldavex.inappmessage.InAppMessageManager
import dagger.internal.Factory
import javax.inject.Provider

class TlsBannerHandlerProvider(
    private val getTlsBannerUseCase: Provider<PopularBetsBannerUseCase>,
    private val inAppCommunicationManager: Provider<InAppMessageManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>
) : Factory<TlsBannerHandler> {
    /**
     * Each get() reads all three Providers and builds a new handler, so sharing depends on the
     * Providers' scopes.
     */
    override fun get(): TlsBannerHandler = createWith(
        getTlsBannerUseCase.get(),
        inAppCommunicationManager.get(),
        analyticsManager.get()
    )

    companion object {
        // Static entry point that wraps the three Providers without resolving them; nothing is
        // fetched until get() is called.
        @JvmStatic fun create(
            getTlsBannerUseCase: Provider<PopularBetsBannerUseCase>,
            inAppCommunicationManager: Provider<InAppMessageManager>,
            analyticsManager: Provider<InAppMessageAnalytics>
        ): TlsBannerHandlerProvider = TlsBannerHandlerProvider(
            getTlsBannerUseCase,
            inAppCommunicationManager,
            analyticsManager
        )

        // Builds a handler straight from resolved dependencies, in the same order as the
        // TlsBannerHandler constructor.
        fun createWith(
            getTlsBannerUseCase: PopularBetsBannerUseCase,
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: InAppMessageAnalytics
        ): TlsBannerHandler = TlsBannerHandler(
            getTlsBannerUseCase,
            inAppCommunicationManager,
            analyticsManager
        )
    }
}
