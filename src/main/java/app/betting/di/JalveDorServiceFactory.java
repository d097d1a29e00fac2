package app.betting.di;

import betslipservice.JalveDorService;

/**
 * Holds only the component. Each get() asks it for JalveDorService again, so this factory never
 * keeps one.
 */
public final class JalveDorServiceFactory implements mo0.c_2 {

    private final BettingDependencies component;

    public JalveDorServiceFactory(BettingDependencies component) {
        this.component = component;
    }

    public static JalveDorServiceFactory create(BettingDependencies component) {
        return new JalveDorServiceFactory(component);
    }

    public static JalveDorService provideJalveDorService(BettingDependencies component) {
        return (JalveDorService) mo0.e_2.c(component.getJalveDorService());
    }

    @Override
    public JalveDorService get() {
        return provideJalveDorService(this.component);
    }
}
