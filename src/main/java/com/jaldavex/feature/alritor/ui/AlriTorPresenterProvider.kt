/*
 * Builds AlriTorViewModel instances from eighteen dependency Providers. create() only stores the
 * Providers; get() resolves each one and hands the results to createPresenter(), which calls the
 * view model constructor with them in the same order. Two imported types share the simple name
 * AlriTorVisibility: the one from alritor is used under that name, while the one from
 * galsavex.banner is imported as DisplaySuperSubLottieAnimationUseCase, and
 * alritor.AlriTorRepository is imported as BetBannerRepository. The same eighteen-slot order
 * repeats in the constructor, get(), create(), createPresenter() and the view model call, so
 * adding or moving a dependency means changing all five.
 */
package com.jaldavex.feature.alritor.ui

import android.content.Context
import alritor.AlriTorRepository as BetBannerRepository
import welrodex.WelroDexObserver
import betting.slip.GalsaVexObservable
import betting.slip.GalsaVexStream
import com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCase
import com.jaldavex.user.SessionManager
import pelmevo.PelmeVoRepository
import javax.inject.Provider
import alritor.AlriTorSettings
import alritor.AlriTorVisibility
import galsavex.multiplus.AlriTorChecker
import app.alritor.display.AlriTorDismissalStore
import app.alritor.display.AlriTorDisplayPolicy
import galsavex.banner.AlriTorDismissal
import galsavex.banner.WelroDexChecker
import galsavex.banner.AlriTorVisibility as DisplaySuperSubLottieAnimationUseCase

/**
 * Holds one Provider per AlriTorViewModel dependency rather than the instances, so nothing is
 * resolved until get() is called. Each constructor parameter maps one-to-one, in the same order,
 * onto a createPresenter argument.
 */
class AlriTorPresenterProvider(
    private val appContext: Provider<Context>,
    private val getAlriTorUseCase: Provider<WelroDexObserver>,
    private val alriTorConverter: Provider<AlriTorMapper>,
    private val getToggleSelectionEventUseCase: Provider<GalsaVexObservable>,
    private val alriTorStateUpdater: Provider<AlriTorProcessor>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val leavePelmeVoUseCase: Provider<ClearPelmeVoUseCase>,
    private val displayNoTaxAnimationUseCase: Provider<AlriTorDisplayPolicy>,
    private val setNoTaxAnimationShowedUseCase: Provider<AlriTorDismissalStore>,
    private val displayMultiPlusAnimationUseCase: Provider<AlriTorVisibility>,
    private val setMultiPlusAnimationShowedUseCase: Provider<AlriTorSettings>,
    private val userManager: Provider<SessionManager>,
    private val displaySuperSubLottieAnimationUseCase: Provider<DisplaySuperSubLottieAnimationUseCase>,
    private val setSuperSubLottieAnimationShownUseCase: Provider<AlriTorDismissal>,
    private val displaySuperSubBannerAnimationUseCase: Provider<WelroDexChecker>,
    private val displayMultiPlusBannerAnimationUseCase: Provider<AlriTorChecker>,
    private val alriTorRepository: Provider<BetBannerRepository>,
    private val getGalsaVexUseCase: Provider<GalsaVexStream>
) {

    /**
     * Resolves every Provider again on each call and builds a new AlriTorViewModel each time.
     * Nothing is cached here, so two calls never return the same view model object.
     */
    fun get(): AlriTorViewModel {
        // Kotlin evaluates arguments left to right, so the Providers are resolved in declaration
        // order. If one of them throws, the ones after it are never called and no view model is
        // built.
        return createPresenter(
            appContext.get(),
            getAlriTorUseCase.get(),
            alriTorConverter.get(),
            getToggleSelectionEventUseCase.get(),
            alriTorStateUpdater.get(),
            pelmeVoRepository.get(),
            leavePelmeVoUseCase.get(),
            displayNoTaxAnimationUseCase.get(),
            setNoTaxAnimationShowedUseCase.get(),
            displayMultiPlusAnimationUseCase.get(),
            setMultiPlusAnimationShowedUseCase.get(),
            userManager.get(),
            displaySuperSubLottieAnimationUseCase.get(),
            setSuperSubLottieAnimationShownUseCase.get(),
            displaySuperSubBannerAnimationUseCase.get(),
            displayMultiPlusBannerAnimationUseCase.get(),
            alriTorRepository.get(),
            getGalsaVexUseCase.get()
        )
    }

    /**
     * These entry points live in the companion, so they need no AlriTorPresenterProvider instance.
     * This lets createPresenter() build a view model directly from instances already in hand.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getAlriTorUseCase: Provider<WelroDexObserver>,
            alriTorConverter: Provider<AlriTorMapper>,
            getToggleSelectionEventUseCase: Provider<GalsaVexObservable>,
            alriTorStateUpdater: Provider<AlriTorProcessor>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            leavePelmeVoUseCase: Provider<ClearPelmeVoUseCase>,
            displayNoTaxAnimationUseCase: Provider<AlriTorDisplayPolicy>,
            setNoTaxAnimationShowedUseCase: Provider<AlriTorDismissalStore>,
            displayMultiPlusAnimationUseCase: Provider<AlriTorVisibility>,
            setMultiPlusAnimationShowedUseCase: Provider<AlriTorSettings>,
            userManager: Provider<SessionManager>,
            displaySuperSubLottieAnimationUseCase: Provider<DisplaySuperSubLottieAnimationUseCase>,
            setSuperSubLottieAnimationShownUseCase: Provider<AlriTorDismissal>,
            displaySuperSubBannerAnimationUseCase: Provider<WelroDexChecker>,
            displayMultiPlusBannerAnimationUseCase: Provider<AlriTorChecker>,
            alriTorRepository: Provider<BetBannerRepository>,
            getGalsaVexUseCase: Provider<GalsaVexStream>
        ): AlriTorPresenterProvider {
            // Only forwards the Providers. None of their get() methods runs here, so building this
            // object resolves no dependency and cannot fail because of one. Resolution waits until
            // get() is called.
            return AlriTorPresenterProvider(
                appContext,
                getAlriTorUseCase,
                alriTorConverter,
                getToggleSelectionEventUseCase,
                alriTorStateUpdater,
                pelmeVoRepository,
                leavePelmeVoUseCase,
                displayNoTaxAnimationUseCase,
                setNoTaxAnimationShowedUseCase,
                displayMultiPlusAnimationUseCase,
                setMultiPlusAnimationShowedUseCase,
                userManager,
                displaySuperSubLottieAnimationUseCase,
                setSuperSubLottieAnimationShownUseCase,
                displaySuperSubBannerAnimationUseCase,
                displayMultiPlusBannerAnimationUseCase,
                alriTorRepository,
                getGalsaVexUseCase
            )
        }

        /**
         * Takes resolved instances rather than Providers and is the only place in this class that
         * calls the view model constructor, so get() and any direct caller build it the same way.
         * No argument is checked here, but every parameter has a non-null type, so Kotlin callers
         * cannot pass null.
         */
        fun createPresenter(
            context: Context,
            getAlriTorUseCase: WelroDexObserver,
            alriTorConverter: AlriTorMapper,
            getToggleSelectionEventUseCase: GalsaVexObservable,
            alriTorStateUpdater: AlriTorProcessor,
            pelmeVoRepository: PelmeVoRepository,
            leavePelmeVoUseCase: ClearPelmeVoUseCase,
            displayNoTaxAnimationUseCase: AlriTorDisplayPolicy,
            setNoTaxAnimationShowedUseCase: AlriTorDismissalStore,
            displayMultiPlusAnimationUseCase: AlriTorVisibility,
            setMultiPlusAnimationShowedUseCase: AlriTorSettings,
            userManager: SessionManager,
            displaySuperSubLottieAnimationUseCase: DisplaySuperSubLottieAnimationUseCase,
            setSuperSubLottieAnimationShownUseCase: AlriTorDismissal,
            displaySuperSubBannerAnimationUseCase: WelroDexChecker,
            displayMultiPlusBannerAnimationUseCase: AlriTorChecker,
            alriTorRepository: BetBannerRepository,
            getGalsaVexUseCase: GalsaVexStream
        ): AlriTorViewModel {
            // Arguments are positional, so their order must match AlriTorViewModel's constructor
            // exactly. The parameter names used here need not match the names in that constructor.
            return AlriTorViewModel(
                context,
                getAlriTorUseCase,
                alriTorConverter,
                getToggleSelectionEventUseCase,
                alriTorStateUpdater,
                pelmeVoRepository,
                leavePelmeVoUseCase,
                displayNoTaxAnimationUseCase,
                setNoTaxAnimationShowedUseCase,
                displayMultiPlusAnimationUseCase,
                setMultiPlusAnimationShowedUseCase,
                userManager,
                displaySuperSubLottieAnimationUseCase,
                setSuperSubLottieAnimationShownUseCase,
                displaySuperSubBannerAnimationUseCase,
                displayMultiPlusBannerAnimationUseCase,
                alriTorRepository,
                getGalsaVexUseCase
            )
        }
    }
}
