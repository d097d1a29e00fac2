/*
 * Defines two stateless singleton events, Close and GoToLogin, each reached through INSTANCE
 * behind a private constructor. Equality, hashing and text depend only on the class, so callers
 * can compare any reference with equals.
 */
package com.jaldavex.feature.forgotpassword.ui.confirmation;

public interface ConfirmationEvent {

    public static final class Close implements ConfirmationEvent {

        public static final Close INSTANCE = new Close();

        private Close() {
        }

        /**
         * Null fails the instanceof test, so equals(null) is false; any object of this final class
         * counts as equal, not only INSTANCE.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Close)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value keeps hashCode consistent with equals, since all instances are equal.
            return -554474862;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }

    public static final class GoToLogin implements ConfirmationEvent {

        public static final GoToLogin INSTANCE = new GoToLogin();

        private GoToLogin() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoToLogin)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2031541440;
        }

        @Override
        public String toString() {
            return "GoToLogin";
        }
    }
}
