/*
 * Supplies RemainingDaysCalculator objects for injection through one shared provider instance;
 * every get or create call builds a new calculator.
 */
package app.inappmessage5;

import javax.inject.Provider;

public final class RemainingDaysProvider implements Provider<RemainingDaysCalculator> {
    public static final RemainingDaysProvider INSTANCE = new RemainingDaysProvider();

    private RemainingDaysProvider() {        
    }

    public static final RemainingDaysProvider getInstance() {
        return INSTANCE;
    }

    public static final RemainingDaysCalculator create() {
        return new RemainingDaysCalculator();
    }

    @Override // javax.inject.Provider
    public RemainingDaysCalculator get() {
        // Delegates to create, so each call returns a fresh calculator and none is cached.
        return create();
    }
}
