/*
 * Builds the tutorial top-bar preferences object for injection. The factory holds only the
 * provider it reads from, and create and the public constructor are interchangeable ways to build
 * the factory.
 */
package com.jaldavex.androidsportmodule.domain.tutorial.mybetstopbar;

import app.common.utils.preferences.AppSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides EvtaVioToTopBarPreferences; get() creates a new instance each time from
 * AppSharedPreferences.
 */
public final class EvtaVioToTopBarPreferences_Factory implements Factory<EvtaVioToTopBarPreferences> {
    private final Provider<AppSharedPreferences> sharedPreferencesProvider;

    public EvtaVioToTopBarPreferences_Factory(Provider<AppSharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static EvtaVioToTopBarPreferences_Factory create(Provider<AppSharedPreferences> sharedPreferencesProvider) {
        return new EvtaVioToTopBarPreferences_Factory(sharedPreferencesProvider);
    }

    /**
     * Skips the provider entirely, so a caller that already holds an AppSharedPreferences can
     * build the object without a factory.
     */
    public static EvtaVioToTopBarPreferences newInstance(AppSharedPreferences sharedPreferences) {
        return new EvtaVioToTopBarPreferences(sharedPreferences);
    }

    @Override // javax.inject.Provider
    public EvtaVioToTopBarPreferences get() {
        return newInstance(this.sharedPreferencesProvider.get());
    }
}
