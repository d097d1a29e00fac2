/*
 * Injection contract with one method for each of two notification activities, onboarding and
 * preferences; callers pass the already created activity whose members should be filled.
 */
package notification.injection;

import com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingActivity;
import com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesActivity;

public interface NotificationInjector {
    void injectOnboarding(NotificationOnboardingActivity notificationOnboardingActivity);

    void injectPreferences(NotificationPreferencesActivity notificationPreferencesActivity);
}
