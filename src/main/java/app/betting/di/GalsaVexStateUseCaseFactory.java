/*
 * Adapts BettingDependencies to Dagger's Factory contract for GetGalsaVexStateUseCase, so a Dagger
 * graph can request the Koin-held use case.
 */
package app.betting.di;

import jalvedor.calculation.GetGalsaVexStateUseCase;

/**
 * Caches nothing: every get() calls provideGalsaVexStateUseCase, which asks the component for
 * GetGalsaVexStateUseCase again.
 */
public final class GalsaVexStateUseCaseFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public GalsaVexStateUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static GalsaVexStateUseCaseFactory create(BettingDependencies component) {
        return new GalsaVexStateUseCaseFactory(component);
    }

    /**
     * checkNotNullFromComponent hands the value back unchanged, or throws NullPointerException if
     * the component returned null, so callers never receive null.
     */
    public static GetGalsaVexStateUseCase provideGalsaVexStateUseCase(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getGalsaVexStateUseCase());
    }

    @Override
    public GetGalsaVexStateUseCase get() {
        return provideGalsaVexStateUseCase(this.component);
    }
}
