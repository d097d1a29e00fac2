/*
 * Notification actions, as two stateless singletons behind a marker interface: a click on the
 * notification and a click on close. Each has a fixed string, a constant hash and an equals that
 * checks only the class.
 */
package com.jaldavex.feature.zenvaza.ui.notification;

public interface NotificationAction {

    final class OnNotificationClicked implements NotificationAction {

        public static final NotificationAction.OnNotificationClicked INSTANCE =
            new NotificationAction.OnNotificationClicked();

        /**
         * Private, so INSTANCE is the only object the class builds.
         */
        private OnNotificationClicked() {}

        public String toString() {
            return "OnNotificationClicked";
        }

        public int hashCode() {
            // The constant hash is valid, because all instances of this class are equal.
            return 523481037;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                // Returns false for null and for OnCloseClicked, so the two actions never compare
                // equal.
                return !(other instanceof NotificationAction.OnNotificationClicked) ? false : true;
            }
        }
    }

    final class OnCloseClicked implements NotificationAction {

        public static final NotificationAction.OnCloseClicked INSTANCE =
            new NotificationAction.OnCloseClicked();

        private OnCloseClicked() {}

        public String toString() {
            return "OnCloseClicked";
        }

        public int hashCode() {
            return 1809425694;
        }

        /**
         * Any OnCloseClicked equals any other, and null gives false.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof NotificationAction.OnCloseClicked) ? false : true;
            }
        }
    }

}
