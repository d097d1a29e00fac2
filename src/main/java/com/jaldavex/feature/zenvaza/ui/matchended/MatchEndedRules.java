/*
 * Holds a single singleton action for going to the rules. Its equals matches any object of its own
 * class.
 */
package com.jaldavex.feature.zenvaza.ui.matchended;

public interface MatchEndedRules {

    final class MatchEndedGoToRules implements MatchEndedRules {

        public static final MatchEndedGoToRules INSTANCE = new MatchEndedGoToRules();

        private MatchEndedGoToRules() {
        }

        public String toString() {
            // Same string as PeriodSelectionGoToRules, but equals returns false between the two
            // classes.
            return "GoToRules";
        }

        public int hashCode() {
            // The constant hash agrees with the class-only equals.
            return 1343998375;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof MatchEndedGoToRules) ? false : true;
            }
        }
    }

}
