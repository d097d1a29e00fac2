/*
 * Dagger-style factory for WelroDexObserver that keeps one Provider per dependency. get() resolves
 * all five providers in constructor order and passes them to createObserver, so every call returns
 * a new observer.
 */
package welrodex

import app.banner5.BannerUiMapper
import app.betting.GalsaVexCalculator
import galrarex.BetMapper
import repository.BettingSlipRepository
import dagger.internal.Factory
import pelmevo.PelmeVoRepository
import javax.inject.Provider

class WelroDexObserverFactory(
    private val alriTorMapper: Provider<BannerUiMapper>,
    private val galsaVexRepository: Provider<BettingSlipRepository>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val getBanner: Provider<GalsaVexCalculator>,
    private val kmpBetMapper: Provider<BetMapper>
) : Factory<WelroDexObserver> {
    /**
     * Every call resolves each provider afresh; whether that gives shared or new dependencies is
     * up to each Provider.
     */
    override fun get(): WelroDexObserver = createObserver(
        alriTorMapper.get(),
        galsaVexRepository.get(),
        pelmeVoRepository.get(),
        getBanner.get(),
        kmpBetMapper.get()
    )

    companion object {

        @JvmStatic
        fun create(
            alriTorMapper: Provider<BannerUiMapper>,
            galsaVexRepository: Provider<BettingSlipRepository>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            getBanner: Provider<GalsaVexCalculator>,
            kmpBetMapper: Provider<BetMapper>
        ): WelroDexObserverFactory = WelroDexObserverFactory(
            alriTorMapper,
            galsaVexRepository,
            pelmeVoRepository,
            getBanner,
            kmpBetMapper
        )

        // Builds the observer straight from dependencies that are already resolved, in the same
        // order as the WelroDexObserver constructor.
        fun createObserver(
            alriTorMapper: BannerUiMapper,
            galsaVexRepository: BettingSlipRepository,
            pelmeVoRepository: PelmeVoRepository,
            getBanner: GalsaVexCalculator,
            kmpBetMapper: BetMapper
        ): WelroDexObserver = WelroDexObserver(
            alriTorMapper,
            galsaVexRepository,
            pelmeVoRepository,
            getBanner,
            kmpBetMapper
        )
    }
}
