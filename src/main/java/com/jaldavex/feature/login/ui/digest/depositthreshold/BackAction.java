/*
 * Represents the back step among the CountryInfoAction choices, as a data-free singleton.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

public final class BackAction implements CountryInfoAction {
    public static final BackAction INSTANCE = new BackAction();

    private BackAction() {
    }

    /**
     * Equality depends on type alone, so every BackAction equals every other; the constant
     * hashCode below keeps the equals and hashCode contract.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BackAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1200347131;
    }

    @Override
    public String toString() {
        return "Back";
    }
}
