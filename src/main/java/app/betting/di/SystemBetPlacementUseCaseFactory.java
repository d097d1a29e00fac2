/*
 * Supplies SystemBetPlacementUseCase to Dagger by delegating each get() to BettingDependencies,
 * which resolves it from Koin; the factory stores only the component.
 */
package app.betting.di;

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SystemBetPlacementUseCase;

public final class SystemBetPlacementUseCaseFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public SystemBetPlacementUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static SystemBetPlacementUseCaseFactory create(BettingDependencies component) {
        return new SystemBetPlacementUseCaseFactory(component);
    }

    /**
     * Static, so it works without a factory instance; a null from the component is turned into a
     * NullPointerException.
     */
    public static SystemBetPlacementUseCase provideSystemBetPlacementUseCase(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getSystemBetPlacementUseCase());
    }

    @Override
    public SystemBetPlacementUseCase get() {
        return provideSystemBetPlacementUseCase(this.component);
    }
}
