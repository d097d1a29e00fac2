/*
 * A data-free Dismiss action for the tnc digest, meant to be used through its single INSTANCE;
 * equals accepts any Dismiss, so the constant hash code stays consistent with it.
 */
package com.jaldavex.feature.login.ui.digest.tnc;

public final class Dismiss implements TncDigestAction {

    public static final Dismiss INSTANCE = new Dismiss();

    private Dismiss() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dismiss)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -607778344;
    }

    @Override
    public String toString() {
        return "Dismiss";
    }
}
