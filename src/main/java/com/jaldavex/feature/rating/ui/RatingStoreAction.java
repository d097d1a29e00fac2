/*
 * Declares a marker interface with two stateless singleton variants, OpenStore and Dismiss. Each
 * has a private constructor, a class-check equals and a constant hashCode, so its INSTANCE field
 * is the only value anyone will see.
 */
package com.jaldavex.feature.rating.ui;

import org.jetbrains.annotations.NotNull;

public interface RatingStoreAction {
    public static final class OpenStore implements RatingStoreAction {
        public static final OpenStore INSTANCE = new OpenStore();

        private OpenStore() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof OpenStore;
        }

        public int hashCode() {
            return -1584660619;
        }

        @NotNull
        public String toString() {
            return "OpenStore";
        }
    }

    /**
     * This shares its simple name and printed text with RatingPromptAction.Dismiss, but equals
     * rejects that class, so imports must pick the intended one.
     */
    public static final class Dismiss implements RatingStoreAction {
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
            return 568985800;
        }

        @NotNull
        public String toString() {
            return "Dismiss";
        }
    }
}
