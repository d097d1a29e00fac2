package com.jaldavex.feature.bettutorial.ui.mybetsstep

import android.content.Context
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.feature.bettutorial.ui.DateCalculator
import com.jaldavex.feature.bettutorial.ui.TutorialStepsProvider
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.loginstate.LoginFlagStore
import app.tactics.di.TabsProvider
import tutorial.TutorialAnalytics
import vq0.a_2

/**
 * Keeps one a_2 per view model dependency and calls get() on them only inside createViewModel,
 * never at construction.
 */
class EvtaVioStepViewModelFactory(
    private val appContext: a_2<Context>,
    private val evtaVioStepViewStateConverter: a_2<EvtaVioScoreboardMapper>,
    private val dateFormatter: a_2<DateFormatter>,
    private val currencyFormatter: a_2<CurrencyFormatter>,
    private val tabProvider: a_2<TutorialStepsProvider>,
    private val getDateFromTodayUseCase: a_2<DateCalculator>,
    private val evtaVioStepTabConverter: a_2<TabsProvider>,
    private val registerHelper: a_2<LoginFlagStore>,
    private val tutorialFirstBetManager: a_2<FirstBetTutorialManager>,
    private val tutoFirstBetAnalytics: a_2<TutorialAnalytics>,
) {

    /**
     * Each call builds a new EvtaVioStepViewModel; nothing is cached here.
     */
    fun createViewModel(): EvtaVioStepViewModel {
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

    companion object {

        /**
         * Only stores the a_2 holders; no get() runs until createViewModel.
         */
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            evtaVioStepViewStateConverter: a_2<EvtaVioScoreboardMapper>,
            dateFormatter: a_2<DateFormatter>,
            currencyFormatter: a_2<CurrencyFormatter>,
            tabProvider: a_2<TutorialStepsProvider>,
            getDateFromTodayUseCase: a_2<DateCalculator>,
            evtaVioStepTabConverter: a_2<TabsProvider>,
            registerHelper: a_2<LoginFlagStore>,
            tutorialFirstBetManager: a_2<FirstBetTutorialManager>,
            tutoFirstBetAnalytics: a_2<TutorialAnalytics>,
        ): EvtaVioStepViewModelFactory {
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
            evtaVioStepTabConverter: TabsProvider,
            registerHelper: LoginFlagStore,
            tutorialFirstBetManager: FirstBetTutorialManager,
            tutoFirstBetAnalytics: TutorialAnalytics,
        ): EvtaVioStepViewModel {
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
