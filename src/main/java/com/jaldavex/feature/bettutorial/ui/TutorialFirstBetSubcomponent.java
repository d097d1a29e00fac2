/*
 * Exposes the injector that fills a TutorialFirstBetActivity.
 */
package com.jaldavex.feature.bettutorial.ui;

public interface TutorialFirstBetSubcomponent {

    TutorialFirstBetInjector getInjector2();
}
