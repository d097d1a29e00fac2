/*
 * Represents the dismiss-and-close choice among GatherConsentAction values, a data-free singleton
 * that stays distinct from the plain DismissAction.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent;

public final class DismissAndCloseAction implements GatherConsentAction {
    public static final DismissAndCloseAction INSTANCE = new DismissAndCloseAction();

    private DismissAndCloseAction() {
    }

    /**
     * Equality checks the type only, and the constant hashCode differs from DismissAction's, which
     * keeps the two apart as keys.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DismissAndCloseAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1485776219;
    }

    @Override
    public String toString() {
        return "DismissAndClose";
    }
}
