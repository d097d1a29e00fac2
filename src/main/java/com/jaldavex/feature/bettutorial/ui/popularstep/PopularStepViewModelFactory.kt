/*
 * Builds PopularStepViewModel instances from ten injected dependencies plus one
 * MainHeaderViewModel supplied per call. The constructor stores a Provider for each injected
 * dependency. createViewModel resolves each provider with get() when it is called and forwards the
 * results, together with the caller's header view model, to newInstance. newInstance then invokes
 * the PopularStepViewModel constructor. The static create builds the factory from the same
 * providers, and PopularStepViewModelAssistedFactory delegates its own create calls to
 * createViewModel.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import tutorial.TutorialAnalytics
import android.content.Context
import betting.slip.ClearGalsaVexUseCase
import com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardViewStateFactory
import com.jaldavex.feature.bettutorial.ui.BetTutorialFixtures
import com.jaldavex.feature.bettutorial.ui.TutorialStepsProvider
import com.jaldavex.toolbar.MainHeaderViewModel
import app.tactics.di.GalsaVexTutorialConverter
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.loginstate.LoginFlagStore
import javax.inject.Provider

/**
 * Holds providers rather than resolved objects, so constructing this factory resolves none of its
 * dependencies.
 */
class PopularStepViewModelFactory(
    private val context: Provider<Context>,
    private val galsaVexTutorialConverter: Provider<GalsaVexTutorialConverter>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val clearGalsaVexUseCase: Provider<ClearGalsaVexUseCase>,
    private val tutorialProvider: Provider<BetTutorialFixtures>,
    private val tabProvider: Provider<TutorialStepsProvider>,
    private val tutoFirstBetAnalytics: Provider<TutorialAnalytics>,
    private val keyboardViewStateConverter: Provider<StakeKeyboardViewStateFactory>,
    private val registerHelper: Provider<LoginFlagStore>,
    private val currencyManager: Provider<CurrencyManager>
) {

    /**
     * Calls get() on every provider each time it runs. Whether two view models share a dependency
     * instance therefore depends on each provider's scoping, not on this factory. The header view
     * model is the only argument passed in unchanged rather than resolved.
     */
    fun createViewModel(headerViewModel: MainHeaderViewModel) =
        newInstance(
            context = context.get(),
            galsaVexTutorialConverter = galsaVexTutorialConverter.get(),
            currencyFormatter = currencyFormatter.get(),
            clearGalsaVexUseCase = clearGalsaVexUseCase.get(),
            tutorialProvider = tutorialProvider.get(),
            tabProvider = tabProvider.get(),
            tutoFirstBetAnalytics = tutoFirstBetAnalytics.get(),
            keyboardViewStateConverter = keyboardViewStateConverter.get(),
            registerHelper = registerHelper.get(),
            currencyManager = currencyManager.get(),
            headerViewModel = headerViewModel
        )

    companion object {

        // Only wraps the given providers unchanged; nothing is resolved until createViewModel runs
        // on the returned factory.
        @JvmStatic
        fun create(
            context: Provider<Context>,
            galsaVexTutorialConverter: Provider<GalsaVexTutorialConverter>,
            currencyFormatter: Provider<CurrencyFormatter>,
            clearGalsaVexUseCase: Provider<ClearGalsaVexUseCase>,
            tutorialProvider: Provider<BetTutorialFixtures>,
            tabProvider: Provider<TutorialStepsProvider>,
            tutoFirstBetAnalytics: Provider<TutorialAnalytics>,
            keyboardViewStateConverter: Provider<StakeKeyboardViewStateFactory>,
            registerHelper: Provider<LoginFlagStore>,
            currencyManager: Provider<CurrencyManager>
        ) = PopularStepViewModelFactory(
            context = context,
            galsaVexTutorialConverter = galsaVexTutorialConverter,
            currencyFormatter = currencyFormatter,
            clearGalsaVexUseCase = clearGalsaVexUseCase,
            tutorialProvider = tutorialProvider,
            tabProvider = tabProvider,
            tutoFirstBetAnalytics = tutoFirstBetAnalytics,
            keyboardViewStateConverter = keyboardViewStateConverter,
            registerHelper = registerHelper,
            currencyManager = currencyManager
        )

        // Hands its arguments to the PopularStepViewModel constructor by position rather than by
        // name, so this argument order must follow that constructor's parameter list. Because it
        // takes already resolved instances, it can also be called directly without any providers,
        // for example with test doubles.
        fun newInstance(
            context: Context,
            galsaVexTutorialConverter: GalsaVexTutorialConverter,
            currencyFormatter: CurrencyFormatter,
            clearGalsaVexUseCase: ClearGalsaVexUseCase,
            tutorialProvider: BetTutorialFixtures,
            tabProvider: TutorialStepsProvider,
            tutoFirstBetAnalytics: TutorialAnalytics,
            keyboardViewStateConverter: StakeKeyboardViewStateFactory,
            registerHelper: LoginFlagStore,
            currencyManager: CurrencyManager,
            headerViewModel: MainHeaderViewModel
        ) = PopularStepViewModel(
            context,
            galsaVexTutorialConverter,
            currencyFormatter,
            clearGalsaVexUseCase,
            tutorialProvider,
            tabProvider,
            tutoFirstBetAnalytics,
            keyboardViewStateConverter,
            registerHelper,
            currencyManager,
            headerViewModel
        )
    }
}
