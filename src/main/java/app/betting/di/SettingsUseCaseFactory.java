/*
 * Supplies FetchBetSettingsUseCase to Dagger by calling BettingDependencies.getSettingsUseCase
 * each time get() runs, keeping only the component reference.
 */
package app.betting.di;

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase;

public final class SettingsUseCaseFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public SettingsUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static SettingsUseCaseFactory create(BettingDependencies component) {
        return new SettingsUseCaseFactory(component);
    }

    /**
     * Counterpart to SettingsDependencyFactory: this one yields the fetch use case, and a null
     * from the component throws NullPointerException instead of being returned.
     */
    public static FetchBetSettingsUseCase provideSettingsUseCase(BettingDependencies component) {
        // The looked-up value goes through dagger.internal.Preconditions.c before the cast to FetchBetSettingsUseCase.
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getSettingsUseCase());
    }

    @Override
    public FetchBetSettingsUseCase get() {
        return provideSettingsUseCase(this.component);
    }
}
