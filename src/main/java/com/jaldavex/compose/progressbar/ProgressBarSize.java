/*
 * Closed set of progress bar sizes as three stateless singletons, Large, Medium and Small, each
 * compared by type and printed by its bare size name.
 */
package com.jaldavex.compose.progressbar;

public interface ProgressBarSize {

    public static final class LargeSize implements ProgressBarSize {

        public static final LargeSize INSTANCE = new LargeSize();

        private LargeSize() {
        }

        public boolean equals(Object other) {
            // Type-based equality pairs with the constant hash, so any LargeSize equals INSTANCE.
            return this == other || (other instanceof LargeSize);
        }

        public int hashCode() {
            return 772154415;
        }

        public String toString() {
            // Same text as ProgressBarSizeSpec.LargeSize, so toString alone does not tell which
            // interface a value implements.
            return "Large";
        }
    }

    public static final class MediumSize implements ProgressBarSize {

        public static final MediumSize INSTANCE = new MediumSize();

        private MediumSize() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof MediumSize);
        }

        public int hashCode() {
            return -1801108223;
        }

        public String toString() {
            return "Medium";
        }
    }

    public static final class SmallSize implements ProgressBarSize {
        public static final int $stable = 0;

        public static final SmallSize INSTANCE = new SmallSize();

        private SmallSize() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof SmallSize);
        }

        public int hashCode() {
            return 778960379;
        }

        public String toString() {
            // Only this size has no counterpart in ProgressBarSizeSpec, which lists just Large and
            // Medium.
            return "Small";
        }
    }
}
