/*
 * Period-selection actions. One is a stateless rules singleton with a class-only equals. The other
 * is a value type holding a live flag, whose equality, hash and text all come from that flag.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection;

public interface PeriodSelectionAction {

    final class PeriodSelectionGoToRules implements PeriodSelectionAction {

        public static final PeriodSelectionGoToRules INSTANCE = new PeriodSelectionGoToRules();

        private PeriodSelectionGoToRules() {
        }

        public String toString() {
            // Same text as MatchEndedGoToRules, but equals does not match across the two classes.
            return "GoToRules";
        }

        public int hashCode() {
            return 1158659713;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof PeriodSelectionGoToRules) ? false : true;
            }
        }
    }

    final class PeriodSelectionGoToScorerDetails implements PeriodSelectionAction {

        /**
         * Set once in the constructor and never changed, so equality stays stable.
         */
        private final boolean live;

        public PeriodSelectionGoToScorerDetails(boolean live) {
            this.live = live;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PeriodSelectionGoToScorerDetails)) {
                return false;
            } else {
                PeriodSelectionGoToScorerDetails otherDetails = (PeriodSelectionGoToScorerDetails) other;
                // Equal exactly when the flags match: new PeriodSelectionGoToScorerDetails(true)
                // equals another built with true, and differs from one built with false.
                return this.live == otherDetails.live;
            }
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so equal objects share a
            // hash.
            return Boolean.hashCode(this.live);
        }

        @Override
        public String toString() {
            // Prints, for example, GoToScorerDetails(isLive=true).
            return "GoToScorerDetails(isLive=" + this.live + ")";
        }
    }

}
