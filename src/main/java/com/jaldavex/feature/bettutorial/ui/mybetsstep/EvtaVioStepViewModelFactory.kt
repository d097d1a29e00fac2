/*
 * Builds EvtaVioStepViewModel instances from ten javax.inject Provider holders. create only wraps
 * the holders in a factory; createViewModel resolves each holder with get() and hands the results
 * to newInstance, which calls the view model constructor with the same ten values in the same
 * order. Because that constructor builds the initial state and launches the init coroutine, each
 * createViewModel call starts its own flag read and overlay delay.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import android.content.Context
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.feature.bettutorial.ui.DateCalculator
import com.jaldavex.feature.bettutorial.ui.TutorialStepsProvider
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.loginstate.LoginFlagStore
import tabs.TabsBuilderProvider
import tutorial.TutorialAnalytics
import javax.inject.Provider

/**
 * Keeps one Provider per view model dependency and calls get() on them only inside createViewModel,
 * never at construction.
 */
class EvtaVioStepViewModelFactory(
    private val appContext: Provider<Context>,
    private val evtaVioStepViewStateConverter: Provider<EvtaVioScoreboardMapper>,
    private val dateFormatter: Provider<DateFormatter>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val tabProvider: Provider<TutorialStepsProvider>,
    private val getDateFromTodayUseCase: Provider<DateCalculator>,
    private val evtaVioStepTabConverter: Provider<TabsBuilderProvider>,
    private val registerHelper: Provider<LoginFlagStore>,
    private val tutorialFirstBetManager: Provider<FirstBetTutorialManager>,
    private val tutoFirstBetAnalytics: Provider<TutorialAnalytics>,
) {

    /**
     * Each call builds a new EvtaVioStepViewModel; nothing is cached here.
     */
    fun createViewModel(): EvtaVioStepViewModel {
        // The holders are resolved in parameter order on every call; whether get() gives a new or
        // a shared object is up to each holder, not this factory.
        return newInstance(
            appContext.get(),
            evtaVioStepViewStateConverter.get(),
            dateFormatter.get(),
            currencyFormatter.get(),
            tabProvider.get(),
            getDateFromTodayUseCase.get(),
            evtaVioStepTabConverter.get(),
            registerHelper.get(),
            tutorialFirstBetManager.get(),
            tutoFirstBetAnalytics.get(),
        )
    }

    /**
     * The two static entry points split the work: create builds the factory from holders,
     * newInstance builds the view model from already resolved values.
     */
    companion object {

        /**
         * Only stores the Provider holders; no get() runs until createViewModel.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            evtaVioStepViewStateConverter: Provider<EvtaVioScoreboardMapper>,
            dateFormatter: Provider<DateFormatter>,
            currencyFormatter: Provider<CurrencyFormatter>,
            tabProvider: Provider<TutorialStepsProvider>,
            getDateFromTodayUseCase: Provider<DateCalculator>,
            evtaVioStepTabConverter: Provider<TabsBuilderProvider>,
            registerHelper: Provider<LoginFlagStore>,
            tutorialFirstBetManager: Provider<FirstBetTutorialManager>,
            tutoFirstBetAnalytics: Provider<TutorialAnalytics>,
        ): EvtaVioStepViewModelFactory {
            // Passes the holders straight through in the factory constructor's order, resolving
            // none of them.
            return EvtaVioStepViewModelFactory(
                appContext,
                evtaVioStepViewStateConverter,
                dateFormatter,
                currencyFormatter,
                tabProvider,
                getDateFromTodayUseCase,
                evtaVioStepTabConverter,
                registerHelper,
                tutorialFirstBetManager,
                tutoFirstBetAnalytics,
            )
        }

        /**
         * Arguments must follow the EvtaVioStepViewModel constructor order. Every type differs, so
         * a swapped pair fails to compile.
         */
        fun newInstance(
            appContext: Context,
            evtaVioStepViewStateConverter: EvtaVioScoreboardMapper,
            dateFormatter: DateFormatter,
            currencyFormatter: CurrencyFormatter,
            tabProvider: TutorialStepsProvider,
            getDateFromTodayUseCase: DateCalculator,
            evtaVioStepTabConverter: TabsBuilderProvider,
            registerHelper: LoginFlagStore,
            tutorialFirstBetManager: FirstBetTutorialManager,
            tutoFirstBetAnalytics: TutorialAnalytics,
        ): EvtaVioStepViewModel {
            // Each value goes to the constructor parameter of the same name, so adding a
            // dependency means changing the view model constructor, this call, the factory fields,
            // create and createViewModel together.
            return EvtaVioStepViewModel(
                appContext,
                evtaVioStepViewStateConverter,
                dateFormatter,
                currencyFormatter,
                tabProvider,
                getDateFromTodayUseCase,
                evtaVioStepTabConverter,
                registerHelper,
                tutorialFirstBetManager,
                tutoFirstBetAnalytics,
            )
        }
    }
}
