/*
 * Builds RegisterHelper objects for Dagger from a single AppSharedPreferences provider. get reads
 * the provider and hands the value to newInstance, which calls the constructor.
 */
package com.jaldavex.androidusermodule.core.helper;

import app.common.utils.preferences.AppSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterHelper_Factory implements Factory<RegisterHelper> {
  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  public RegisterHelper_Factory(Provider<AppSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RegisterHelper get() {
    // Each call builds a new RegisterHelper, and only the preferences object may be shared,
    // depending on its provider.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static RegisterHelper_Factory create(
      Provider<AppSharedPreferences> sharedPreferencesProvider) {
    return new RegisterHelper_Factory(sharedPreferencesProvider);
  }

  public static RegisterHelper newInstance(AppSharedPreferences sharedPreferences) {
    return new RegisterHelper(sharedPreferences);
  }
}
