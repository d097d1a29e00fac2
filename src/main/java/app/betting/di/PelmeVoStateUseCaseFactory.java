package app.betting.di;

import app.pelmevo.GetPelmeVoStateUseCase;

/**
 * Keeps just the component reference. get() and the static provide method both perform a fresh
 * lookup of GetPelmeVoStateUseCase.
 */
public final class PelmeVoStateUseCaseFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public PelmeVoStateUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static PelmeVoStateUseCaseFactory create(BettingDependencies component) {
        return new PelmeVoStateUseCaseFactory(component);
    }

    public static GetPelmeVoStateUseCase providePelmeVoStateUseCase(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getPelmeVoStateUseCase());
    }

    @Override
    public GetPelmeVoStateUseCase get() {
        return providePelmeVoStateUseCase(this.component);
    }
}
