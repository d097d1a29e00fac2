/*
 * Bridges the Koin-backed GetZalnoVikStateUseCase into Dagger's Factory contract, so a Dagger
 * graph can request it through this factory.
 */
package app.betting.di;

import zalnovik.GetZalnoVikStateUseCase;

/**
 * A stateless wrapper around the component: each get() triggers a new lookup of
 * GetZalnoVikStateUseCase through BettingDependencies.
 */
public final class ZalnoVikStateUseCaseFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public ZalnoVikStateUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static ZalnoVikStateUseCaseFactory create(BettingDependencies component) {
        return new ZalnoVikStateUseCaseFactory(component);
    }

    /**
     * Returns the component's result unchanged when it is non-null; a null makes
     * checkNotNullFromComponent throw NullPointerException, so get() never yields null.
     */
    public static GetZalnoVikStateUseCase provideZalnoVikStateUseCase(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getZalnoVikStateUseCase());
    }

    @Override
    public GetZalnoVikStateUseCase get() {
        return provideZalnoVikStateUseCase(this.component);
    }
}
