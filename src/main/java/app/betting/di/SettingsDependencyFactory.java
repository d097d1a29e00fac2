/*
 * Supplies GetBetSettingsUseCase to Dagger through BettingDependencies.getSettingsDependency, with
 * a fresh lookup on each get() and no cached instance.
 */
package app.betting.di;

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase;

public final class SettingsDependencyFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public SettingsDependencyFactory(BettingDependencies component) {
        this.component = component;
    }

    public static SettingsDependencyFactory create(BettingDependencies component) {
        return new SettingsDependencyFactory(component);
    }

    /**
     * Despite the factory's name, this yields the settings use case named Get, not the Fetch one;
     * a null lookup throws NullPointerException.
     */
    public static GetBetSettingsUseCase provideSettingsDependency(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getSettingsDependency());
    }

    @Override
    public GetBetSettingsUseCase get() {
        return provideSettingsDependency(this.component);
    }
}
