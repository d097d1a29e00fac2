package app.betting.di;

import jalvedor.calculation.GetGalsaVexStateUseCase;

/**
 * Caches nothing: every get() calls provideGalsaVexStateUseCase, which asks the component for
 * GetGalsaVexStateUseCase again.
 */
public final class GalsaVexStateUseCaseFactory implements mo0.c_2 {

    private final BettingDependencies component;

    public GalsaVexStateUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static GalsaVexStateUseCaseFactory create(BettingDependencies component) {
        return new GalsaVexStateUseCaseFactory(component);
    }

    public static GetGalsaVexStateUseCase provideGalsaVexStateUseCase(BettingDependencies component) {
        return (GetGalsaVexStateUseCase) mo0.e_2.c(component.getGalsaVexStateUseCase());
    }

    @Override
    public GetGalsaVexStateUseCase get() {
        return provideGalsaVexStateUseCase(this.component);
    }
}
