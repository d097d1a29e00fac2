/*
 * Immutable value holding a selection's new odds, new winnings and stake, with equals, hashCode
 * and toString based on all three fields.
 */
package app.alleto;

/*
 * New odds and new winnings of a selection, together with the stake.
 */
public final class OddsChangeInfo {
    private final double newOdds;
    private final double newWinnings;
    /**
     * Stake has no getter; only equals, hashCode and toString read it.
     */
    private final double stake;

    public OddsChangeInfo(double newOdds, double newWinnings, double stake) {
        this.newOdds = newOdds;
        this.newWinnings = newWinnings;
        this.stake = stake;
    }

    public final double getNewOdds() {
        return this.newOdds;
    }

    public final double getNewWinnings() {
        return this.newWinnings;
    }


    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof OddsChangeInfo)) {
            return false;
        } else {
            OddsChangeInfo that = (OddsChangeInfo)other;
            // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
            // -0.0, which keeps equals consistent with Double.hashCode.
            if(Double.compare(this.newOdds, that.newOdds) != 0) {
                return false;
            } else if(Double.compare(this.newWinnings, that.newWinnings) != 0) {
                return false;
            } else {
                return Double.compare(this.stake, that.stake) == 0;
            }
        }
    }

    public int hashCode() {
        // Folds with multiplier 31 as ((h(newOdds) * 31 + h(newWinnings)) * 31) + h(stake), so
        // swapping odds and winnings usually changes the hash.
        int result = (Double.hashCode(this.newOdds) * 31 + Double.hashCode(this.newWinnings)) * 31;
        return result + Double.hashCode(this.stake);
    }


    public String toString() {
        return "SelectionOddsChangedInfo(newOdds=" + this.newOdds + ", newWinnings=" + this.newWinnings + ", stake=" + this.stake + ")";
    }
}
