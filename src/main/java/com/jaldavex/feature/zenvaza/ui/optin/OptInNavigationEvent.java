/*
 * Navigation events that the opt-in flow emits. Two stateless singletons lead to the rules and to
 * scorer selection, and one event leads to scorer details and carries a live flag. Each singleton
 * has a private constructor and exposes INSTANCE. Its equals matches any object of its own class,
 * and its hashCode returns a fixed constant, so equal objects hash alike.
 */
package com.jaldavex.feature.zenvaza.ui.optin;

public interface OptInNavigationEvent {

    final class OptInGoToRules implements OptInNavigationEvent {

        public static final OptInGoToRules INSTANCE = new OptInGoToRules();

        private OptInGoToRules() {
        }

        public String toString() {
            return "GoToRules";
        }

        public int hashCode() {
            return -1301118693;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            } else {
                // A null argument fails the instanceof test, so equals(null) returns false.
                return !(other instanceof OptInGoToRules) ? false : true;
            }
        }
    }

    final class OptInGoToScorerSelection implements OptInNavigationEvent {

        public static final OptInGoToScorerSelection INSTANCE = new OptInGoToScorerSelection();

        private OptInGoToScorerSelection() {
        }

        public String toString() {
            return "GoToScorerSelection";
        }

        public int hashCode() {
            return 458423408;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof OptInGoToScorerSelection) ? false : true;
            }
        }
    }

    final class OptInGoToScorerDetails implements OptInNavigationEvent {

        private final boolean live;

        public OptInGoToScorerDetails(boolean live) {
            this.live = live;
        }

        public final boolean getLive() {
            return this.live;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OptInGoToScorerDetails)) {
                return false;
            } else {
                OptInGoToScorerDetails otherDetails = (OptInGoToScorerDetails) other;
                // Equality depends only on the live flag, so new OptInGoToScorerDetails(true)
                // equals any other details event built with true.
                return this.live == otherDetails.live;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same flag that equals compares, which keeps equal events in the same hash
            // bucket.
            return Boolean.hashCode(this.live);
        }

        @Override
        public String toString() {
            return "GoToScorerDetails(isLive=" + this.live + ")";
        }
    }

}
