/*
 * Two static setters write a BettingNavigator and a CapturablePage straight into a
 * TutorialFirstBetPopInActivity's fields; each call overwrites the earlier value and neither
 * checks for null.
 */
package reg.jaldavex.sport.features.tutorial.firstbet.popin;

import bettingnavigation.BettingNavigator;

public abstract class TutorialFirstBetPopInMembersInjector {
  public static void injectPresenter(TutorialFirstBetPopInActivity tutorialFirstBetPopInActivity,
      BettingNavigator bettingNavigator) {
    tutorialFirstBetPopInActivity.navigator = bettingNavigator;
  }

  public static void injectListener(TutorialFirstBetPopInActivity tutorialFirstBetPopInActivity,
      CapturablePage capturablePage) {
    tutorialFirstBetPopInActivity.capturablePage = capturablePage;
  }
}
