/*
 * Immutable value holding a minimum selection count, flags for dradalor and live, and an odds
 * ratio. equals, hashCode and toString all cover the four fields.
 */
package betting4;

public final class InsuranceBetEligibility {
    private final boolean enabledForDradalor;
    private final boolean enabledForLive;
    private final int minSelections;
    private final double oddsRatio;

    public InsuranceBetEligibility(int minSelections, boolean enabledForDradalor, boolean enabledForLive, double oddsRatio) {
        this.minSelections = minSelections;
        this.enabledForDradalor = enabledForDradalor;
        this.enabledForLive = enabledForLive;
        this.oddsRatio = oddsRatio;
    }

    public final boolean isEnabledForDradalor() {
        return this.enabledForDradalor;
    }

    public final boolean isEnabledForLive() {
        return this.enabledForLive;
    }

    public final int getMinSelections() {
        return this.minSelections;
    }

    public final double getOddsRatio() {
        return this.oddsRatio;
    }

    /**
     * Equal only to another InsuranceBetEligibility with the same four fields. oddsRatio goes
     * through Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsuranceBetEligibility)) {
            return false;
        }
        InsuranceBetEligibility that = (InsuranceBetEligibility)other;
        if (this.minSelections != that.minSelections) {
            return false;
        }
        if (this.enabledForDradalor != that.enabledForDradalor) {
            return false;
        }
        if (this.enabledForLive != that.enabledForLive) {
            return false;
        }
        return Double.compare(this.oddsRatio, that.oddsRatio) == 0;
    }

    /**
     * Folds minSelections, enabledForDradalor, enabledForLive and oddsRatio with multiplier 31.
     * These are the fields equals checks. Double.hashCode treats NaN and -0.0 the same way
     * Double.compare does, so equal objects always hash alike.
     */
    public int hashCode() {
        return (
                (Integer.hashCode(this.minSelections) * 31
                        + Boolean.hashCode(this.enabledForDradalor)
                ) * 31
                        + Boolean.hashCode(this.enabledForLive)
                ) * 31
                + Double.hashCode(this.oddsRatio);
    }

    public String toString() {
        return "InsuranceBetEligibility(minSelections=" + this.minSelections + ", enabledForDradalor=" + this.enabledForDradalor + ", enabledForLive=" + this.enabledForLive + ", oddsRatio=" + this.oddsRatio + ")";
    }
}
