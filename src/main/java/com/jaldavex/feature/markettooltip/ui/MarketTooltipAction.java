/*
 * Actions for the market tooltip; the only one declared is Dismiss, a stateless action reached
 * through its shared INSTANCE.
 */
package com.jaldavex.feature.markettooltip.ui;

public interface MarketTooltipAction {

    final class Dismiss implements MarketTooltipAction {

        public static final Dismiss INSTANCE = new Dismiss();
        private Dismiss() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any Dismiss equals any other, so the fixed hash code below stays consistent with
            // equals.
            if (!(other instanceof Dismiss)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -566692539;
        }

        @Override
        public String toString() {
            return "Dismiss";

        }
    }
}
