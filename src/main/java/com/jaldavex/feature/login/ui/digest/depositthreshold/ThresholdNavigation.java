/*
 * Groups the navigation commands the deposit-threshold flow can emit; PopBackStackAction below and
 * NavigateToCountryInfoAction in this package implement it, so a handler can branch on the
 * concrete type.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

public interface ThresholdNavigation {

    /**
     * A command to go back one screen, with no fields, held as one shared instance.
     */
    public static final class PopBackStackAction implements ThresholdNavigation {
        public static final PopBackStackAction INSTANCE = new PopBackStackAction();

        private PopBackStackAction() {
        }

        /**
         * Any two PopBackStackAction objects are equal, and the constant hashCode matches that
         * equality.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof PopBackStackAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1284940298;
        }

        @Override
        public String toString() {
            return "PopBackStack";
        }
    }
}
