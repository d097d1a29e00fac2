/*
 * Supplies TutorialFirstBetPreferences for injection from a single AppSharedPreferences provider:
 * get() resolves that provider and newInstance wraps the result in a new preferences object on
 * every call.
 */
package com.jaldavex.androidsportmodule.domain.tutorial.firstbet;

import app.common.utils.preferences.AppSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialFirstBetPreferences_Factory implements Factory<TutorialFirstBetPreferences> {
    private final Provider<AppSharedPreferences> jaldavexSharedPreferencesProvider;

    public TutorialFirstBetPreferences_Factory(Provider<AppSharedPreferences> jaldavexSharedPreferencesProvider) {
        this.jaldavexSharedPreferencesProvider = jaldavexSharedPreferencesProvider;
    }

    public static TutorialFirstBetPreferences_Factory create(Provider<AppSharedPreferences> sharedPreferencesProvider) {
        return new TutorialFirstBetPreferences_Factory(sharedPreferencesProvider);
    }

    public static TutorialFirstBetPreferences newInstance(AppSharedPreferences sharedPreferences) {
        return new TutorialFirstBetPreferences(sharedPreferences);
    }

    @Override // javax.inject.Provider
    public TutorialFirstBetPreferences get() {
        // The shared-preferences provider is resolved here on each call, not when the factory is
        // built.
        return newInstance(this.jaldavexSharedPreferencesProvider.get());
    }
}
