/*
 * Size spec counterpart holding two stateless singletons, Large and Medium, each equal only to
 * instances of its own class and printed by its size name.
 */
package com.jaldavex.compose.progressbar;

public interface ProgressBarSizeSpec {

    public static final class LargeSize implements ProgressBarSizeSpec {

        public static final LargeSize INSTANCE = new LargeSize();

        private LargeSize() {
        }

        public boolean equals(Object other) {
            // This LargeSize is a separate class from ProgressBarSize.LargeSize, so the two never
            // compare equal despite the same toString.
            return this == other || (other instanceof LargeSize);
        }

        public int hashCode() {
            return 1932964438;
        }

        public String toString() {
            return "Large";
        }
    }

    public static final class MediumSize implements ProgressBarSizeSpec {
        public static final int $stable = 0;

        public static final MediumSize INSTANCE = new MediumSize();

        private MediumSize() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof MediumSize);
        }

        public int hashCode() {
            return -175735878;
        }

        public String toString() {
            return "Medium";
        }
    }
}
