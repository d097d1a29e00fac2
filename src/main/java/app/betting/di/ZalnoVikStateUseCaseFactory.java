package app.betting.di;

import zalnovik.GetZalnoVikStateUseCase;

/**
 * A stateless wrapper around the component: each get() triggers a new lookup of
 * GetZalnoVikStateUseCase through BettingDependencies.
 */
public final class ZalnoVikStateUseCaseFactory implements mo0.c_2 {

    private final BettingDependencies component;

    public ZalnoVikStateUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static ZalnoVikStateUseCaseFactory create(BettingDependencies component) {
        return new ZalnoVikStateUseCaseFactory(component);
    }

    public static GetZalnoVikStateUseCase provideZalnoVikStateUseCase(BettingDependencies component) {
        return (GetZalnoVikStateUseCase) mo0.e_2.c(component.getZalnoVikStateUseCase());
    }

    @Override
    public GetZalnoVikStateUseCase get() {
        return provideZalnoVikStateUseCase(this.component);
    }
}
