/*
 * Three user actions for the status screen, Close, GoToFaq and Retry, each a field-free singleton
 * whose equals matches by class and whose hashCode is a fixed constant.
 */
package com.jaldavex.feature.chat.ui.status;

public interface StatusScreenAction {

    /**
     * Close and GoToFaq share simple names and toString text with StatusNavigationEvent's classes,
     * so write StatusScreenAction.Close or StatusScreenAction.GoToFaq where both interfaces are in
     * scope.
     */
    public static final class Close implements StatusScreenAction {
        public static final Close INSTANCE = new Close();

        private Close() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Close);
        }

        @Override
        public int hashCode() {
            return 1169276232;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }

    public static final class GoToFaq implements StatusScreenAction {
        public static final GoToFaq INSTANCE = new GoToFaq();

        private GoToFaq() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof GoToFaq);
        }

        @Override
        public int hashCode() {
            return 2003848675;
        }

        @Override
        public String toString() {
            return "GoToFaq";
        }
    }

    /**
     * Retry carries no data, so every retry request is the same INSTANCE and equals any other
     * Retry.
     */
    public static final class Retry implements StatusScreenAction {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Retry);
        }

        @Override
        public int hashCode() {
            return 1182925304;
        }

        @Override
        public String toString() {
            return "Retry";
        }
    }
}
