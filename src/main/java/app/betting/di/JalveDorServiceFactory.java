package app.betting.di;

import betslipservice.JalveDorService;

/**
 * Holds only the component. Each get() asks it for JalveDorService again, so this factory never
 * keeps one.
 */
public final class JalveDorServiceFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public JalveDorServiceFactory(BettingDependencies component) {
        this.component = component;
    }

    public static JalveDorServiceFactory create(BettingDependencies component) {
        return new JalveDorServiceFactory(component);
    }

    public static JalveDorService provideJalveDorService(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getJalveDorService());
    }

    @Override
    public JalveDorService get() {
        return provideJalveDorService(this.component);
    }
}
