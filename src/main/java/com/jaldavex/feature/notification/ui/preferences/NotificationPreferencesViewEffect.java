/*
 * One-off effects of the notification preferences screen: open the notification settings, or
 * finish. Each is a singleton held in INSTANCE. Its equals accepts any instance of its class, its
 * hashCode is a fixed constant and its toString is its simple name.
 */
package com.jaldavex.feature.notification.ui.preferences;

import org.jetbrains.annotations.NotNull;

public interface NotificationPreferencesViewEffect {

    public static final class GoToNotificationsSettings implements NotificationPreferencesViewEffect {
        public static final GoToNotificationsSettings INSTANCE = new GoToNotificationsSettings();
        /**
         * The private constructor leaves INSTANCE as the way code outside the class gets this
         * effect.
         */
        private GoToNotificationsSettings() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof GoToNotificationsSettings;
        }

        public int hashCode() {
            // A fixed hash keeps hashCode consistent with the type-based equals above.
            return -773370095;
        }

        @NotNull
        public String toString() {
            return "GoToNotificationsSettings";
        }
    }

    public static final class Finish implements NotificationPreferencesViewEffect {
        public static final Finish INSTANCE = new Finish();
        private Finish() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Finish;
        }

        public int hashCode() {
            return -115207286;
        }

        @NotNull
        public String toString() {
            return "Finish";
        }
    }
}
