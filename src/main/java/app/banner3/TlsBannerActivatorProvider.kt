/*
 * Injection factory for TlsBannerActivator that holds providers for the popular-bets banner use
 * case, the mission opt-out handler and the in-app analytics. On get() it resolves all three and
 * passes them to the constructor through newActivator().
 */
package app.banner3

import app.inappmessage.analytics2.InAppMessageAnalytics
import app.mission.challenge.MissionOptOutHandler
import javax.inject.Provider

class TlsBannerActivatorProvider(
    private val getTlsBannerUseCase: Provider<PopularBetsBannerUseCase>,
    private val activateBannerUseCase: Provider<MissionOptOutHandler>,
    private val analyticsManager: Provider<InAppMessageAnalytics>
) : dagger.internal.Factory<TlsBannerActivator> {
    /**
     * Each of the three providers is resolved on every call, in declaration order, and a new
     * activator is built.
     */
    override fun get(): TlsBannerActivator =
        Factory.newActivator(
            getTlsBannerUseCase.get(),
            activateBannerUseCase.get(),
            analyticsManager.get()
        )

    companion object Factory {
        @JvmStatic
        fun create(
            getTlsBannerUseCase: Provider<PopularBetsBannerUseCase>,
            activateBannerUseCase: Provider<MissionOptOutHandler>,
            analyticsManager: Provider<InAppMessageAnalytics>
        ): TlsBannerActivatorProvider = TlsBannerActivatorProvider(
            getTlsBannerUseCase,
            activateBannerUseCase,
            analyticsManager
        )

        // Argument order matches TlsBannerActivator's constructor: banner use case, opt-out
        // handler, then analytics; each position has its own type.
        fun newActivator(
            getTlsBannerUseCase: PopularBetsBannerUseCase,
            activateBannerUseCase: MissionOptOutHandler,
            analyticsManager: InAppMessageAnalytics
        ): TlsBannerActivator =
            TlsBannerActivator(getTlsBannerUseCase, activateBannerUseCase, analyticsManager)
    }
}
