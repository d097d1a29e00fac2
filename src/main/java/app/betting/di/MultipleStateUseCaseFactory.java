/*
 * Supplies GetMultipleStateUseCase to Dagger through BettingDependencies, with a fresh component
 * lookup on each get() and no cached value.
 */
package app.betting.di;

import app.jalvedor.usecases.GetMultipleStateUseCase;

public final class MultipleStateUseCaseFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public MultipleStateUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static MultipleStateUseCaseFactory create(BettingDependencies component) {
        return new MultipleStateUseCaseFactory(component);
    }

    /**
     * Static, so code holding only the component can get the use case without building a factory;
     * a null result throws NullPointerException.
     */
    public static GetMultipleStateUseCase provideMultipleStateUseCase(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getMultipleStateUseCase());
    }

    @Override
    public GetMultipleStateUseCase get() {
        return provideMultipleStateUseCase(this.component);
    }
}
