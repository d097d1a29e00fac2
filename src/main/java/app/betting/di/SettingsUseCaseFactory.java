package app.betting.di;

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase;

/**
 * Adapts BettingDependencies to the provider interface. The component is the only state, and each
 * get() resolves again through it.
 */
public final class SettingsUseCaseFactory implements mo0.c_2 {

    private final BettingDependencies component;

    public SettingsUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static SettingsUseCaseFactory create(BettingDependencies component) {
        return new SettingsUseCaseFactory(component);
    }

    public static FetchBetSettingsUseCase provideSettingsUseCase(BettingDependencies component) {
        // The looked-up value goes through mo0.e_2.c before the cast to FetchBetSettingsUseCase.
        return (FetchBetSettingsUseCase) mo0.e_2.c(component.getSettingsUseCase());
    }

    @Override
    public FetchBetSettingsUseCase get() {
        return provideSettingsUseCase(this.component);
    }
}
