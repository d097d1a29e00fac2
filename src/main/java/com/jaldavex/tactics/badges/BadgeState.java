/*
 * Declares a badge state type whose one variant here, None, is a singleton with value-style
 * equality.
 */
package com.jaldavex.tactics.badges;

public interface BadgeState {

    /**
     * Represents the state where no badge should be shown.
     */
    final class None implements BadgeState {

        public static final BadgeState.None NONE = new BadgeState.None();

        /**
         * Private, so callers use NONE rather than building new instances.
         */
        private None() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BadgeState.None)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed constant keeps hashCode consistent with equals, which treats every None as
         * equal.
         */
        @Override
        public int hashCode() {
            return 703783294;
        }

        @Override
        public String toString() {
            return "None";
        }
    }
}
