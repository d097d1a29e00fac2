/*
 * Declares the one call that fills a TutorialFirstBetActivity with its dependencies.
 */
package com.jaldavex.feature.bettutorial.ui;

public interface TutorialFirstBetInjector {

    void injectActivity(TutorialFirstBetActivity activity);
}
