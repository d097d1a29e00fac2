/*
 * Onboarding action interface with one case, Close. Its private constructor, type-based equals and
 * fixed hash make every Close compare and hash alike.
 */
package com.jaldavex.mission.ui.onboarding;

public interface OnboardingAction {

    final class Close implements OnboardingAction {
        public static final Close instance = new Close();

        private Close() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Close;
        }

        @Override
        public int hashCode() {
            return 1418527205;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }
}
