/*
 * Declares a marker interface with two stateless singleton variants, PositiveClick and Dismiss.
 * Each variant's equals accepts only its own class, and its hashCode is a fixed constant. Because
 * each private constructor leaves INSTANCE as the sole value, matching by type and matching by
 * reference agree.
 */
package com.jaldavex.feature.rating.ui;

import org.jetbrains.annotations.NotNull;

public interface RatingPromptAction {

    public static final class PositiveClick implements RatingPromptAction {
        public static final PositiveClick INSTANCE = new PositiveClick();

        private PositiveClick() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof PositiveClick;
        }

        public int hashCode() {
            return -533700755;
        }

        @NotNull
        public String toString() {
            return "PositiveClick";
        }
    }

    /**
     * This Dismiss is a different class from RatingStoreAction.Dismiss, despite the same name and
     * toString, so the two are never equal.
     */
    public static final class Dismiss implements RatingPromptAction {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Dismiss;
        }

        public int hashCode() {
            return 1797824872;
        }

        @NotNull
        public String toString() {
            return "Dismiss";
        }
    }
}
