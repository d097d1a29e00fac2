/*
 * Supplies DateCalculator objects through the javax.inject Provider contract from one shared
 * provider object. Each get() call goes through create() and builds a new DateCalculator, so no
 * two callers share one.
 */
package com.jaldavex.feature.bettutorial.ui;

import javax.inject.Provider;

public final class TutorialFirstBetProvider implements Provider<com.jaldavex.feature.bettutorial.ui.DateCalculator> {

    public static final com.jaldavex.feature.bettutorial.ui.TutorialFirstBetProvider INSTANCE = new com.jaldavex.feature.bettutorial.ui.TutorialFirstBetProvider();

    private TutorialFirstBetProvider() {
    }

    public static final com.jaldavex.feature.bettutorial.ui.TutorialFirstBetProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Lets callers get a new DateCalculator without holding the provider object.
     */
    public static final DateCalculator create() {
        return new DateCalculator();
    }

    @Override
    public DateCalculator get() {
        return create();
    }
}
