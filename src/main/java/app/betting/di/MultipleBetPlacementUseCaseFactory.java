/*
 * Supplies MultipleBetPlacementUseCase to Dagger by asking BettingDependencies, which resolves it
 * from Koin. get() and the static provide method do the same lookup, and nothing is kept between
 * calls.
 */
package app.betting.di;

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.MultipleBetPlacementUseCase;

public final class MultipleBetPlacementUseCaseFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public MultipleBetPlacementUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static MultipleBetPlacementUseCaseFactory create(BettingDependencies component) {
        return new MultipleBetPlacementUseCaseFactory(component);
    }

    /**
     * A null from the component becomes a NullPointerException here rather than a null result.
     */
    public static MultipleBetPlacementUseCase provideMultipleBetPlacementUseCase(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getMultipleBetPlacementUseCase());
    }

    @Override
    public MultipleBetPlacementUseCase get() {
        return provideMultipleBetPlacementUseCase(this.component);
    }
}
