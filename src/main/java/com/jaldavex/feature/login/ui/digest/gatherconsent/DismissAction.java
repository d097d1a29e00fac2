/*
 * Represents the dismiss choice among GatherConsentAction values, as a stateless singleton known
 * by its type alone.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent;

public final class DismissAction implements GatherConsentAction {
    public static final DismissAction INSTANCE = new DismissAction();

    private DismissAction() {
    }

    /**
     * Every DismissAction equals every other, and hashCode returns a fixed value to agree with
     * that.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DismissAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1115170780;
    }

    @Override
    public String toString() {
        return "Dismiss";
    }
}
