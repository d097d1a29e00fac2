/*
 * Two status navigation events, Close and GoToFaq, each a field-free singleton with type-based
 * equality and a fixed hash.
 */
package com.jaldavex.feature.chat.ui.status;

public interface StatusNavigationEvent {

    /**
     * Shares its simple name and its toString text "Close" with StatusScreenAction.Close, so code
     * and log readers must use the outer interface to tell them apart.
     */
    public static final class Close implements StatusNavigationEvent {
        public static final Close INSTANCE = new Close();

        private Close() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Close);
        }

        @Override
        public int hashCode() {
            return -723007389;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }

    public static final class GoToFaq implements StatusNavigationEvent {
        public static final GoToFaq INSTANCE = new GoToFaq();

        private GoToFaq() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof GoToFaq);
        }

        @Override
        public int hashCode() {
            return 290455102;
        }

        @Override
        public String toString() {
            return "GoToFaq";
        }
    }
}
