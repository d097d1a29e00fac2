/*
 * Dagger factory that wraps the AppSharedPreferences obtained from its provider in a new
 * ReminderPreferences on every get() call.
 */
package com.jaldavex.androidusermodule.domain.reminders;

import app.common.utils.preferences.AppSharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReminderPreferences_Factory implements Factory<ReminderPreferences> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public ReminderPreferences_Factory(Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReminderPreferences get() {
    return newInstance(preferencesProvider.get());
  }

  public static ReminderPreferences_Factory create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new ReminderPreferences_Factory(preferencesProvider);
  }

  /**
   * Construction path shared by get() and by callers that already have an AppSharedPreferences
   * instance.
   */
  public static ReminderPreferences newInstance(AppSharedPreferences preferences) {
    return new ReminderPreferences(preferences);
  }
}
