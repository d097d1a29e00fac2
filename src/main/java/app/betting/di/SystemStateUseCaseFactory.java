package app.betting.di;

import jalvedor.system.GetSystemStateUseCase;

/**
 * The component is the only field. Each get() performs a new lookup and passes the result through
 * dagger.internal.Preconditions.c.
 */
public final class SystemStateUseCaseFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public SystemStateUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static SystemStateUseCaseFactory create(BettingDependencies component) {
        return new SystemStateUseCaseFactory(component);
    }

    public static GetSystemStateUseCase provideSystemStateUseCase(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getSystemStateUseCase());
    }

    @Override
    public GetSystemStateUseCase get() {
        return provideSystemStateUseCase(this.component);
    }
}
