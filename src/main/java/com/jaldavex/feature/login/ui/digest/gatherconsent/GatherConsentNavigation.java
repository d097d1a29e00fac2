/*
 * Groups the navigation commands for the consent-gathering flow; NavigateToInformationAction,
 * nested here, is the one shown implementing it, so a handler checks which concrete type it gets.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent;

public interface GatherConsentNavigation {

    /**
     * The command to open the consent-information page, a singleton with no data.
     */
    public static final class NavigateToInformationAction implements GatherConsentNavigation {
        public static final NavigateToInformationAction INSTANCE = new NavigateToInformationAction();

        private NavigateToInformationAction() {
        }

        /**
         * Every instance equals every other, and hashCode is a constant so the two methods agree.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof NavigateToInformationAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1244140975;
        }

        @Override
        public String toString() {
            // The toString ends in "Page" while the class name does not.
            return "NavigateToInformationPage";
        }
    }
}
