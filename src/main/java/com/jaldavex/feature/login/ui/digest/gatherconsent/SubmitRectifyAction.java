/*
 * Represents a combined submit-and-rectify choice among GatherConsentAction values, as a stateless
 * singleton.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent;

public final class SubmitRectifyAction implements GatherConsentAction {
    public static final SubmitRectifyAction INSTANCE = new SubmitRectifyAction();

    private SubmitRectifyAction() {
    }

    /**
     * Equality accepts only SubmitRectifyAction, so it differs from both SubmitAction and
     * RectifyAction, and its fixed hashCode is distinct from theirs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SubmitRectifyAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1448224390;
    }

    @Override
    public String toString() {
        return "SubmitRectify";
    }
}
