/*
 * Closed set of progress bar themes as two stateless singletons, Dark and Light, compared by type
 * and printed by their short theme names.
 */
package com.jaldavex.compose.progressbar;

public interface ProgressBarTheme {

    public static final class DarkTheme implements ProgressBarTheme {

        public static final DarkTheme INSTANCE = new DarkTheme();

        private DarkTheme() {
        }

        public boolean equals(Object other) {
            // Matching by class rather than identity still holds if another DarkTheme instance
            // appeared, and the fixed hash agrees.
            return this == other || (other instanceof DarkTheme);
        }

        public int hashCode() {
            return -267882331;
        }

        public String toString() {
            return "Dark";
        }
    }

    public static final class LightTheme implements ProgressBarTheme {

        public static final LightTheme INSTANCE = new LightTheme();

        private LightTheme() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof LightTheme);
        }

        public int hashCode() {
            return 293198279;
        }

        public String toString() {
            return "Light";
        }
    }
}
