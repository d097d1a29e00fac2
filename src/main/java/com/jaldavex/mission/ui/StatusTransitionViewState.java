/*
 * Immutable value object holding six values: visibility flags and alphas for opted-out and started
 * content, an int animation value and an animate-to-started flag. Equality, hashing and the string
 * form each cover all six fields.
 */
package com.jaldavex.mission.ui;

public final class StatusTransitionViewState {
    private final int optinTextAnimation;
    private final boolean shouldAnimateToStarted;
    private final boolean isOptedOutContentVisible;
    private final float optedOutContentAlpha;
    private final boolean isStartedContentVisible;
    private final float startedContentAlpha;

    /**
     * Parameter order differs from field order. optinTextAnimation comes fourth, after the
     * opted-out alpha, so positional calls must follow this signature and not the field list.
     */
    public StatusTransitionViewState(boolean shouldAnimateToStarted, boolean isOptedOutContentVisible, float optedOutContentAlpha, int optinTextAnimation, boolean isStartedContentVisible, float startedContentAlpha) {
        this.shouldAnimateToStarted = shouldAnimateToStarted;
        this.isOptedOutContentVisible = isOptedOutContentVisible;
        this.optedOutContentAlpha = optedOutContentAlpha;
        this.optinTextAnimation = optinTextAnimation;
        this.isStartedContentVisible = isStartedContentVisible;
        this.startedContentAlpha = startedContentAlpha;
    }

    /**
     * Only this value and shouldAnimateToStarted have getters. The other four fields are read only
     * by equals, hashCode and toString.
     */
    public final int getOptinTextAnimation() {
        return this.optinTextAnimation;
    }

    public final boolean getShouldAnimateToStarted() {
        return this.shouldAnimateToStarted;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof com.jaldavex.mission.ui.StatusTransitionViewState)) {
            return false;
        } else {
            com.jaldavex.mission.ui.StatusTransitionViewState state = (com.jaldavex.mission.ui.StatusTransitionViewState)other;
            if (this.shouldAnimateToStarted != state.shouldAnimateToStarted) {
                return false;
            } else if (this.isOptedOutContentVisible != state.isOptedOutContentVisible) {
                return false;
            } else if (Float.compare(this.optedOutContentAlpha, state.optedOutContentAlpha) != 0) {
                return false;
            } else if (this.optinTextAnimation != state.optinTextAnimation) {
                return false;
            } else if (this.isStartedContentVisible != state.isStartedContentVisible) {
                return false;
            } else {
                return Float.compare(this.startedContentAlpha, state.startedContentAlpha) == 0;
            }
        }
    }

    public int hashCode() {
        // Folds the fields in constructor order with the usual multiplier of 31, and int overflow
        // simply wraps. For example, if the first two flags are false, Boolean.hashCode gives 1237
        // for each, and the first step is 1237*31+1237 = 39584.
        int result = ((((Boolean.hashCode(this.shouldAnimateToStarted) * 31 + Boolean.hashCode(this.isOptedOutContentVisible)) * 31 + Float.hashCode(this.optedOutContentAlpha)) * 31 + Integer.hashCode(this.optinTextAnimation)) * 31 + Boolean.hashCode(this.isStartedContentVisible)) * 31 + Float.hashCode(this.startedContentAlpha);
        return result;
    }

    public String toString() {
        return "StatusTransitionViewState(shouldAnimateToStarted=" + this.shouldAnimateToStarted + ", isOptedOutContentVisible=" + this.isOptedOutContentVisible + ", optedOutContentAlpha=" + this.optedOutContentAlpha + ", optinTextAnimation=" + this.optinTextAnimation + ", isStartedContentVisible=" + this.isStartedContentVisible + ", startedContentAlpha=" + this.startedContentAlpha + ")";
    }
}
