/*
 * Supplies TutorialFirstBetManager instances for dependency injection by holding one Provider per
 * constructor dependency. The static create builds the factory from those providers. get()
 * resolves the preferences, place-bet manager and regulation behavior providers in that order and
 * hands them to newInstance, which calls the manager constructor directly. Each get() call builds
 * a fresh manager; any sharing of the dependencies depends on what the supplied providers return.
 */
package com.jaldavex.androidsportmodule.domain.tutorial.firstbet;

import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior;

import com.jaldavex.androidsportmodule.domain.placebet.PlaceBetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialFirstBetManager_Factory implements Factory<TutorialFirstBetManager> {
    private final Provider<PlaceBetManager> placeBetManagerProvider;
    private final Provider<RegulationBehavior> regulationBehaviorProvider;
    private final Provider<TutorialFirstBetPreferences> tutorialFirstBetPreferencesProvider;

    /**
     * Only stores the three providers, so no dependency is created until get() runs.
     */
    public TutorialFirstBetManager_Factory(Provider<TutorialFirstBetPreferences> tutorialFirstBetPreferencesProvider, Provider<PlaceBetManager> placeBetManagerProvider, Provider<RegulationBehavior> regulationBehaviorProvider) {
        this.tutorialFirstBetPreferencesProvider = tutorialFirstBetPreferencesProvider;
        this.placeBetManagerProvider = placeBetManagerProvider;
        this.regulationBehaviorProvider = regulationBehaviorProvider;
    }

    public static TutorialFirstBetManager_Factory create(Provider<TutorialFirstBetPreferences> tutorialFirstBetPreferencesProvider, Provider<PlaceBetManager> placeBetManagerProvider, Provider<RegulationBehavior> regulationBehaviorProvider) {
        return new TutorialFirstBetManager_Factory(tutorialFirstBetPreferencesProvider, placeBetManagerProvider, regulationBehaviorProvider);
    }

    /**
     * Builds a manager from already-resolved dependencies; the argument order matches the manager
     * constructor: preferences, place-bet manager, regulation behavior.
     */
    public static TutorialFirstBetManager newInstance(TutorialFirstBetPreferences tutorialFirstBetPreferences, PlaceBetManager placeBetManager, RegulationBehavior regulationBehavior) {
        return new TutorialFirstBetManager(tutorialFirstBetPreferences, placeBetManager, regulationBehavior);
    }

    @Override // javax.inject.Provider
    public TutorialFirstBetManager get() {
        return newInstance(this.tutorialFirstBetPreferencesProvider.get(), this.placeBetManagerProvider.get(), this.regulationBehaviorProvider.get());
    }
}
