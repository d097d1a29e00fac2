/*
 * Represents the quit choice among CountryInfoAction values, as a stateless singleton told apart
 * by type.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

public final class QuitAction implements CountryInfoAction {
    public static final QuitAction INSTANCE = new QuitAction();

    private QuitAction() {
    }

    /**
     * Equality is by class alone, and the fixed hashCode keeps equal objects in the same hash
     * bucket.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof QuitAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1199880851;
    }

    @Override
    public String toString() {
        return "Quit";
    }
}
