/*
 * Provides the navigation command that opens the country-info page, as a data-free
 * ThresholdNavigation singleton.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

public final class NavigateToCountryInfoAction implements ThresholdNavigation {
    public static final NavigateToCountryInfoAction INSTANCE = new NavigateToCountryInfoAction();

    private NavigateToCountryInfoAction() {
    }

    /**
     * Every instance equals every other, and hashCode is a fixed constant to match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NavigateToCountryInfoAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -857292691;
    }

    @Override
    public String toString() {
        // The string says "Page" although the class name does not, so search logs for this text
        // rather than for the class name.
        return "NavigateToCountryInfoPage";
    }
}
