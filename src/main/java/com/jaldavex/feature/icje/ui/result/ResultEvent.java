/*
 * Defines four stateless singleton events, ClickBack, ClickPrimaryButton, ClickSecondaryButton and
 * RequestBackNavigation, passed by their INSTANCE. Each follows one pattern: a private
 * constructor, equals decided by class alone, a fixed hashCode and a toString returning the simple
 * class name, so events compare, hash and print predictably.
 */
package com.jaldavex.feature.icje.ui.result;

public interface ResultEvent {

    public static final class ClickBack implements ResultEvent {

        public static final ClickBack INSTANCE = new ClickBack();

        private ClickBack() {
        }

        /**
         * Identity is checked first as a shortcut; the instanceof test then rejects null and other
         * events, so ClickBack never equals ClickPrimaryButton.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickBack)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash is valid because every ClickBack equals every other.
            return -1753359334;
        }

        @Override
        public String toString() {
            return "ClickBack";
        }
    }

    public static final class ClickPrimaryButton implements ResultEvent {

        public static final ClickPrimaryButton INSTANCE = new ClickPrimaryButton();

        private ClickPrimaryButton() {
        }

        /**
         * Same rule as ClickBack's equals: true for any ClickPrimaryButton, false for null and
         * other types.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickPrimaryButton)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1308731905;
        }

        @Override
        public String toString() {
            return "ClickPrimaryButton";
        }
    }

    public static final class ClickSecondaryButton implements ResultEvent {

        public static final ClickSecondaryButton INSTANCE = new ClickSecondaryButton();

        private ClickSecondaryButton() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickSecondaryButton)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 664623283;
        }

        @Override
        public String toString() {
            return "ClickSecondaryButton";
        }
    }

    /**
     * A separate type from ClickBack, so a handler can tell a back click from a back-navigation
     * request by type alone.
     */
    public static final class RequestBackNavigation implements ResultEvent {

        public static final RequestBackNavigation INSTANCE = new RequestBackNavigation();

        private RequestBackNavigation() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestBackNavigation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1587967957;
        }

        @Override
        public String toString() {
            // Returns the simple name only, without the ResultEvent prefix.
            return "RequestBackNavigation";
        }
    }
}
