/*
 * Dagger factory for DocumentManager: it holds providers for the API client, the reminder
 * preferences and the user manager, and each get() resolves all three in that order and passes
 * them to newInstance.
 */
package com.jaldavex.androidusermodule.domain.user.document;

import app.core.user.UserManager;

import com.jaldavex.androidusermodule.domain.reminders.ReminderPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentManager_Factory implements Factory<DocumentManager> {
  private final Provider<DocumentApiClient> documentApiClientProvider;

  private final Provider<ReminderPreferences> reminderPreferencesProvider;

  private final Provider<UserManager> userManagerProvider;

  public DocumentManager_Factory(
      Provider<DocumentApiClient> documentApiClientProvider,
      Provider<ReminderPreferences> reminderPreferencesProvider,
      Provider<UserManager> userManagerProvider) {
    this.documentApiClientProvider = documentApiClientProvider;
    this.reminderPreferencesProvider = reminderPreferencesProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DocumentManager get() {
    // Arguments must stay in DocumentManager's constructor order; the three types all differ, so a
    // mismatch fails to compile rather than binding the wrong dependency.
    return newInstance(
        documentApiClientProvider.get(),
        reminderPreferencesProvider.get(),
        userManagerProvider.get());
  }

  public static DocumentManager_Factory create(
      Provider<DocumentApiClient> documentApiClientProvider,
      Provider<ReminderPreferences> reminderPreferencesProvider,
      Provider<UserManager> userManagerProvider) {
    return new DocumentManager_Factory(
        documentApiClientProvider, reminderPreferencesProvider, userManagerProvider);
  }

  /**
   * Static builder that skips the providers, for callers that already hold all three dependencies.
   */
  public static DocumentManager newInstance(
      DocumentApiClient documentApiClient,
      ReminderPreferences reminderPreferences,
      UserManager userManager) {
    return new DocumentManager(documentApiClient, reminderPreferences, userManager);
  }
}
