/*
 * Holds one scroll command, ScrollToTop, a singleton with type-based equals and a constant hash.
 * Any two ScrollToTop values therefore compare and hash alike, and toString gives its plain name.
 */
package com.jaldavex.offer.allbets.ui;

public interface AllBetsScrollAction {

    final class ScrollToTop implements AllBetsScrollAction {
        public static final ScrollToTop instance = new ScrollToTop();

        private ScrollToTop() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ScrollToTop;
        }

        @Override
        public int hashCode() {
            return 385351638;
        }

        @Override
        public String toString() {
            return "ScrollToTop";
        }
    }
}
