package com.jaldavex.feature.bettutorial.ui.popularstep

import tutorial.TutorialAnalytics
import android.content.Context
import betting.slip.ClearGalsaVexUseCase
import com.jaldavex.feature.galsavex.ui.keyboard.ClickOnVelvaRoOdds
import com.jaldavex.feature.bettutorial.ui.BetTutorialFixtures
import com.jaldavex.feature.bettutorial.ui.TutorialStepsProvider
import com.jaldavex.toolbar.MainHeaderViewModel
import app.tactics.di.GalsaVexTutorialConverter
import app.format.CurrencyFormatter
import currency.CurrencyManager
import app.loginstate.LoginFlagStore
import vq0.a_2

/**
 * Holds only injected dependencies. The header view model is not kept here because it differs per
 * call and is passed to createViewModel instead.
 */
class PopularStepViewModelFactory(
    private val context: a_2<Context>,
    private val galsaVexTutorialConverter: a_2<GalsaVexTutorialConverter>,
    private val currencyFormatter: a_2<CurrencyFormatter>,
    private val clearGalsaVexUseCase: a_2<ClearGalsaVexUseCase>,
    private val tutorialProvider: a_2<BetTutorialFixtures>,
    private val tabProvider: a_2<TutorialStepsProvider>,
    private val tutoFirstBetAnalytics: a_2<TutorialAnalytics>,
    private val keyboardViewStateConverter: a_2<ClickOnVelvaRoOdds>,
    private val registerHelper: a_2<LoginFlagStore>,
    private val currencyManager: a_2<CurrencyManager>
) {

    /**
     * Each dependency is taken with get() at this call, not when the factory is built. The factory
     * never keeps the view model it returns.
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

        // JvmStatic lets Java call this as a static method on the factory class without going
        // through Companion.
        @JvmStatic
        fun create(
            context: a_2<Context>,
            galsaVexTutorialConverter: a_2<GalsaVexTutorialConverter>,
            currencyFormatter: a_2<CurrencyFormatter>,
            clearGalsaVexUseCase: a_2<ClearGalsaVexUseCase>,
            tutorialProvider: a_2<BetTutorialFixtures>,
            tabProvider: a_2<TutorialStepsProvider>,
            tutoFirstBetAnalytics: a_2<TutorialAnalytics>,
            keyboardViewStateConverter: a_2<ClickOnVelvaRoOdds>,
            registerHelper: a_2<LoginFlagStore>,
            currencyManager: a_2<CurrencyManager>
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

        // Builds the view model from already-resolved dependencies. Arguments are passed by
        // position, so their order must follow the PopularStepViewModel constructor, with
        // headerViewModel last.
        fun newInstance(
            context: Context,
            galsaVexTutorialConverter: GalsaVexTutorialConverter,
            currencyFormatter: CurrencyFormatter,
            clearGalsaVexUseCase: ClearGalsaVexUseCase,
            tutorialProvider: BetTutorialFixtures,
            tabProvider: TutorialStepsProvider,
            tutoFirstBetAnalytics: TutorialAnalytics,
            keyboardViewStateConverter: ClickOnVelvaRoOdds,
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
