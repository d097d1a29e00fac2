/*
 * Declares where a scorer selection flow can navigate: to placing a bet, to the rules, or to
 * scorer details. The first two are singletons with a private constructor, a shared Instance,
 * equality by type and a fixed hashCode. GoToScorerDetails carries a live flag and compares by it,
 * so two requests with the same flag are equal.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection;

public interface ScorerSelectionNavigationEvent {

    public static final class GoToPlaceBet implements ScorerSelectionNavigationEvent {

        public static final GoToPlaceBet Instance = new GoToPlaceBet();

        private GoToPlaceBet() {
        }

        /**
         * The instanceof test rejects null and the other navigation types, so GoToPlaceBet matches
         * only itself.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GoToPlaceBet)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1402865406;
        }

        @Override
        public String toString() {
            return "GoToPlaceBet";
        }
    }

    public static final class GoToRules implements ScorerSelectionNavigationEvent {

        public static final GoToRules Instance = new GoToRules();

        private GoToRules() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GoToRules)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 108281987;
        }

        @Override
        public String toString() {
            return "GoToRules";
        }
    }

    /**
     * A request to open scorer details; isLive is the only field and decides both equality and
     * hashing.
     */
    public static final class GoToScorerDetails implements ScorerSelectionNavigationEvent {
        private final boolean isLive;

        public GoToScorerDetails(boolean isLive) {
            this.isLive = isLive;
        }

        public final boolean isLive() {
            return this.isLive;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GoToScorerDetails)) {
                return false;
            }
            // Equal only when both objects hold the same isLive value, so true never equals false.
            GoToScorerDetails other = (GoToScorerDetails) o;
            return this.isLive == other.isLive;
        }

        /**
         * Boolean.hashCode gives 1231 for true and 1237 for false, so equal objects share a hash
         * and the two values differ.
         */
        @Override
        public int hashCode() {
            return Boolean.hashCode(this.isLive);
        }

        /**
         * Prints the flag, so a live request shows as GoToScorerDetails(isLive=true).
         */
        @Override
        public String toString() {
            return "GoToScorerDetails(isLive=" + this.isLive + ")";
        }
    }
}
