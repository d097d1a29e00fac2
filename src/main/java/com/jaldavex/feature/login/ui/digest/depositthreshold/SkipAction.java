/*
 * Represents the skip choice among CountryInfoAction values, as a singleton carrying no data.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

public final class SkipAction implements CountryInfoAction {
    public static final SkipAction INSTANCE = new SkipAction();

    private SkipAction() {
    }

    /**
     * All SkipAction objects are equal, and hashCode returns one constant so maps and sets treat
     * them as one key.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SkipAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1361620548;
    }

    @Override
    public String toString() {
        return "Skip";
    }
}
