package reg.jaldavex.sport.features.tutorial.firstbet.popin

import betting.BettingNavigator

/** Sets the pop-in's injected members (called by the app component's inject). */
object TutorialFirstBetPopInActivityInjector {
    @JvmStatic
    fun injectViewModelFactory(activity: TutorialFirstBetPopInActivity, factory: TutorialFirstBetPopInViewModel.Factory) {
        activity.viewModelFactory = factory
    }

    @JvmStatic
    fun injectNavigator(activity: TutorialFirstBetPopInActivity, navigator: BettingNavigator) {
        activity.navigator = navigator
    }
}
