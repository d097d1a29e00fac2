package app.betting.di;

import app.betting.GalsaVexCalculator;

/**
 * Holds only the component. get() asks it again on every call, so this factory never keeps a
 * GalsaVexCalculator.
 */
public final class GalsaVexCalculatorFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public GalsaVexCalculatorFactory(BettingDependencies component) {
        this.component = component;
    }

    public static GalsaVexCalculatorFactory create(BettingDependencies component) {
        return new GalsaVexCalculatorFactory(component);
    }

    public static GalsaVexCalculator provideGalsaVexCalculator(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getGalsaVexCalculator());
    }

    @Override
    public GalsaVexCalculator get() {
        return provideGalsaVexCalculator(this.component);
    }
}
