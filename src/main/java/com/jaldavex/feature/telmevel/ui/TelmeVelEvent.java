/*
 * Models the events of this screen as a marker interface with three stateless singleton cases
 * reached through INSTANCE. Each equals any object of its own class, hashes to a fixed constant
 * and prints its simple name.
 */
package com.jaldavex.feature.telmevel.ui;

public interface TelmeVelEvent {

    final class ValidateClicked implements TelmeVelEvent {
        public static final ValidateClicked INSTANCE = new ValidateClicked();

        /**
         * Private, so code outside this interface uses INSTANCE.
         */
        private ValidateClicked() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Null and the other two cases fail this check and return false.
            if (!(o instanceof ValidateClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Constant hash agreeing with the type-only equals.
            return -902801065;
        }

        @Override
        public String toString() {
            return "ValidateClicked";
        }
    }

    /**
     * Separate class from ValidateClicked, so the two clicks never compare equal although neither
     * holds data.
     */
    final class CancelClicked implements TelmeVelEvent {
        public static final CancelClicked INSTANCE = new CancelClicked();

        private CancelClicked() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CancelClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2113356557;
        }

        @Override
        public String toString() {
            return "CancelClicked";
        }
    }

    final class BottomSheetAcknowledged implements TelmeVelEvent {
        public static final BottomSheetAcknowledged INSTANCE = new BottomSheetAcknowledged();

        private BottomSheetAcknowledged() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BottomSheetAcknowledged)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed per-class constant; BottomSheetAcknowledged holds no fields, so nothing else
            // could feed the hash.
            return 893122178;
        }

        @Override
        public String toString() {
            return "BottomSheetAcknowledged";
        }
    }

}
