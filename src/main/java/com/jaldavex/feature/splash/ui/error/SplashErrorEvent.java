/*
 * Defines a retry event that has exactly one shared object. The private constructor leaves
 * Instance as the only object made, equals accepts any OnRetryClicked and rejects null, and
 * hashCode returns a fixed number so equal values hash alike.
 */
package com.jaldavex.feature.splash.ui.error;

public interface SplashErrorEvent {

    public static final class OnRetryClicked implements SplashErrorEvent {

        public static final OnRetryClicked Instance = new OnRetryClicked();

        private OnRetryClicked() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnRetryClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -847819123;
        }

        @Override
        public String toString() {
            return "OnRetryClicked";
        }
    }
}
