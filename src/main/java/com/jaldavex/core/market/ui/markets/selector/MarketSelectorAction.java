/*
 * Actions a market selector can emit: a stateless dismissal held as one shared object, and a
 * selection carrying a market id. Equality is by value, so two MarketSelectedAction objects with
 * the same id are equal and hash alike, and any DismissAction equals any other.
 */
package com.jaldavex.core.market.ui.markets.selector;

/**
 * Actions emitted by the market selector.
 */
public interface MarketSelectorAction {

    public static final class DismissAction implements MarketSelectorAction {

        public static final DismissAction INSTANCE = new DismissAction();

        private DismissAction() {
        }

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof DismissAction);
        }

        public int hashCode() {
            // A constant hash fits, because every DismissAction is equal to every other.
            return -1425691348;
        }

        public String toString() {
            return "Dismiss";
        }
    }

    public static final class MarketSelectedAction implements MarketSelectorAction {
        private final long marketId;

        public MarketSelectedAction(long marketId) {
            this.marketId = marketId;
        }

        public final long getMarketId() {
            return this.marketId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MarketSelectedAction) || this.marketId != ((MarketSelectedAction) obj).marketId) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits, so it agrees with equals on marketId;
            // for example, id 5 hashes to 5.
            return Long.hashCode(this.marketId);
        }

        public String toString() {
            long id = this.marketId;
            return "MarketSelected(marketId=" + id + ")";
        }
    }
}
