/*
 * Supplies SingleBetPlacementUseCase to Dagger by delegating each get() to BettingDependencies,
 * which resolves it from Koin; the factory stores only the component.
 */
package app.betting.di;

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SingleBetPlacementUseCase;

public final class SingleBetPlacementUseCaseFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public SingleBetPlacementUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static SingleBetPlacementUseCaseFactory create(BettingDependencies component) {
        return new SingleBetPlacementUseCaseFactory(component);
    }

    /**
     * Static, so it works without a factory instance; a null from the component is turned into a
     * NullPointerException.
     */
    public static SingleBetPlacementUseCase provideSingleBetPlacementUseCase(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getSingleBetPlacementUseCase());
    }

    @Override
    public SingleBetPlacementUseCase get() {
        return provideSingleBetPlacementUseCase(this.component);
    }
}
