/*
 * Holds two stateless prechat UI actions, Collapse and GoToTermsAndConditions, each a singleton
 * kept in INSTANCE.
 */
package com.jaldavex.feature.chat.ui.prechat;

public interface PreChatUiAction {

    public static final class Collapse implements PreChatUiAction {
        public static final Collapse INSTANCE = new Collapse();

        private Collapse() {
        }

        @Override
        public boolean equals(Object other) {
            // Equality is by type alone, so callers may compare with equals or with ==; both hold
            // for the single INSTANCE.
            return this == other || (other instanceof Collapse);
        }

        @Override
        public int hashCode() {
            // A fixed hash keeps hashCode consistent with type-based equals.
            return -614194688;
        }

        @Override
        public String toString() {
            return "Collapse";
        }
    }

    public static final class GoToTermsAndConditions implements PreChatUiAction {
        public static final GoToTermsAndConditions INSTANCE = new GoToTermsAndConditions();

        private GoToTermsAndConditions() {
        }

        @Override
        public boolean equals(Object other) {
            // Uses the same type-only equality as Collapse, so any two instances count as equal.
            return this == other || (other instanceof GoToTermsAndConditions);
        }

        @Override
        public int hashCode() {
            return 1139160478;
        }

        @Override
        public String toString() {
            return "GoToTermsAndConditions";
        }
    }
}
