/*
 * Defines a navigation event that leads to the rules and has one shared object. Equality is by
 * type alone, null is rejected, and hashCode is a fixed number.
 */
package com.jaldavex.feature.zenvaza.ui.result;

public interface ResultNavigationEvent {

    public static final class GoToRules implements ResultNavigationEvent {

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
            return -1163603385;
        }

        @Override
        public String toString() {
            return "GoToRules";
        }
    }
}
