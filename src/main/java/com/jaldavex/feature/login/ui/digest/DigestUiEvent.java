/*
 * Groups a screen's UI events into a small hierarchy: Close implements DigestUiEvent directly,
 * while DigestAcknowledgeEvent and DigestButtonEvent are sub-interfaces implemented by four
 * acknowledgments and two buttons. Every event is a stateless singleton reached through INSTANCE,
 * with equals decided by class, a fixed hashCode and its simple name as toString. A handler can
 * match a whole group with one instanceof check on a sub-interface before telling members apart.
 */
package com.jaldavex.feature.login.ui.digest;

public interface DigestUiEvent {

    /**
     * Distinct from ConfirmationEvent.Close, yet both print as "Close", so log text alone does not
     * tell them apart.
     */
    public static final class Close implements DigestUiEvent {

        public static final Close INSTANCE = new Close();

        private Close() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Here Close resolves to this nested class, so a ConfirmationEvent.Close is not equal
            // to it; null also fails the test.
            if (!(obj instanceof Close)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed because all instances are equal, and equal objects must share a hash code.
            return 2094525373;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }

    /**
     * A class added here joins every branch that matches acknowledgments by this interface, and it
     * still counts as a DigestUiEvent.
     */
    public interface DigestAcknowledgeEvent extends DigestUiEvent {

        /**
         * Each acknowledgment has no fields, so the situation it answers is carried by its type
         * alone.
         */
        public static final class AcknowledgeLoginIdExpired implements DigestAcknowledgeEvent {

            public static final AcknowledgeLoginIdExpired INSTANCE = new AcknowledgeLoginIdExpired();

            private AcknowledgeLoginIdExpired() {
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // The check names this exact final class, so another acknowledgment with the same
                // parent never matches.
                if (!(obj instanceof AcknowledgeLoginIdExpired)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 66145431;
            }

            @Override
            public String toString() {
                return "AcknowledgeLoginIdExpired";
            }
        }

        public static final class AcknowledgePendingValidation implements DigestAcknowledgeEvent {

            public static final AcknowledgePendingValidation INSTANCE = new AcknowledgePendingValidation();

            private AcknowledgePendingValidation() {
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AcknowledgePendingValidation)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Like the other constants in this file, the value only needs to stay fixed;
                // changing it breaks no equality rule.
                return -1379010246;
            }

            @Override
            public String toString() {
                return "AcknowledgePendingValidation";
            }
        }

        public static final class AcknowledgeRestrictedAccess implements DigestAcknowledgeEvent {

            public static final AcknowledgeRestrictedAccess INSTANCE = new AcknowledgeRestrictedAccess();

            private AcknowledgeRestrictedAccess() {
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AcknowledgeRestrictedAccess)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -205718379;
            }

            @Override
            public String toString() {
                return "AcknowledgeRestrictedAccess";
            }
        }

        public static final class AcknowledgeSessionConflicting implements DigestAcknowledgeEvent {

            public static final AcknowledgeSessionConflicting INSTANCE = new AcknowledgeSessionConflicting();

            private AcknowledgeSessionConflicting() {
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AcknowledgeSessionConflicting)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 496511952;
            }

            /**
             * The simple name is returned without the DigestAcknowledgeEvent prefix.
             */
            @Override
            public String toString() {
                return "AcknowledgeSessionConflicting";
            }
        }
    }

    /**
     * Groups the two button events so a handler can branch on left versus right after one
     * instanceof test.
     */
    public interface DigestButtonEvent extends DigestUiEvent {

        public static final class LeftButton implements DigestButtonEvent {

            public static final LeftButton INSTANCE = new LeftButton();

            private LeftButton() {
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof LeftButton)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -1960610084;
            }

            @Override
            public String toString() {
                return "LeftButton";
            }
        }

        /**
         * Mirrors LeftButton; the two differ only in class, hash constant and printed name.
         */
        public static final class RightButton implements DigestButtonEvent {

            public static final RightButton INSTANCE = new RightButton();

            private RightButton() {
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // Rejects LeftButton as well as null, since the check names this class, not
                // DigestButtonEvent.
                if (!(obj instanceof RightButton)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -612219893;
            }

            @Override
            public String toString() {
                return "RightButton";
            }
        }
    }
}
