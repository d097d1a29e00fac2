/*
 * Sets the four injected dependencies of TutorialFirstBetActivity through static setters, one per
 * field, each assigning its argument straight to the activity instance. @JvmStatic lets Java-side
 * injection code call them as plain static methods. They only assign and check nothing, so the
 * activity must exist before they run, and each field stays unset until its setter is called.
 */
package com.jaldavex.feature.bettutorial.ui

import com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepViewModel
import com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarNavigator

abstract class TutorialFirstBetBindings {

    companion object {

        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: TutorialFirstBetActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        /**
         * The parameter type here is EvtaVioStepViewModelHost, even though the field it fills is
         * named as a factory.
         */
        @JvmStatic
        fun injectEvtaVioStepViewModelFactory(
            instance: TutorialFirstBetActivity,
            evtaVioStepViewModelFactory: EvtaVioStepViewModel.EvtaVioStepViewModelHost
        ) {
            instance.evtaVioStepViewModelFactory = evtaVioStepViewModelFactory
        }

        @JvmStatic
        fun injectNavigator(
            instance: TutorialFirstBetActivity,
            navigator: ToolbarNavigator
        ) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectPopularStepViewModelFactory(
            instance: TutorialFirstBetActivity,
            popularStepViewModelFactory: PopularStepViewModel.Factory
        ) {
            instance.popularStepViewModelFactory = popularStepViewModelFactory
        }
    }
}
