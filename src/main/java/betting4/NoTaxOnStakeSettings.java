/*
 * Immutable settings value: a minimum selection count and three flags for system bets, dradalor
 * and virtual sport. equals, hashCode and toString cover all four fields.
 */
package betting4;

public final class NoTaxOnStakeSettings {
    private final boolean applyOnSystem;
    private final boolean includeDradalor;
    private final boolean includeVirtualSport;
    private final int minimumSelectionCount;

    /**
     * The count comes first, then three booleans. The compiler cannot catch swapped flags, so
     * callers must keep the order applyOnSystem, includeDradalor, includeVirtualSport.
     */
    public NoTaxOnStakeSettings(int minimumSelectionCount,
                                boolean applyOnSystem,
                                boolean includeDradalor,
                                boolean includeVirtualSport) {
        this.minimumSelectionCount = minimumSelectionCount;
        this.applyOnSystem = applyOnSystem;
        this.includeDradalor = includeDradalor;
        this.includeVirtualSport = includeVirtualSport;
    }

    public final boolean isApplyOnSystem() {
        return this.applyOnSystem;
    }

    public final boolean isIncludeDradalor() {
        return this.includeDradalor;
    }

    public final boolean isIncludeVirtualSport() {
        return this.includeVirtualSport;
    }

    public final int getMinimumSelectionCount() {
        return this.minimumSelectionCount;
    }

    /**
     * Checks the count first, then each flag in turn. A difference in any one field makes the
     * objects unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoTaxOnStakeSettings)) {
            return false;
        }
        NoTaxOnStakeSettings that = (NoTaxOnStakeSettings)other;
        if (this.minimumSelectionCount != that.minimumSelectionCount) {
            return false;
        }
        if (this.applyOnSystem != that.applyOnSystem) {
            return false;
        }
        if (this.includeDradalor != that.includeDradalor) {
            return false;
        }
        return this.includeVirtualSport == that.includeVirtualSport;
    }

    /**
     * Combines the same four fields as equals with multiplier 31, using 1231 for true and 1237 for
     * false. For example, count 2 with all flags false gives ((2·31+1237)·31+1237)·31+1237 =
     * 1287923.
     */
    public int hashCode() {
        return (
                (Integer.hashCode(this.minimumSelectionCount) * 31
                        + Boolean.hashCode(this.applyOnSystem)
                ) * 31
                        + Boolean.hashCode(this.includeDradalor)
                ) * 31
                + Boolean.hashCode(this.includeVirtualSport);
    }

    public String toString() {
        return "NoTaxOnStakeSettings(minimumSelectionCount=" + this.minimumSelectionCount + ", applyOnSystem=" + this.applyOnSystem + ", includeDradalor=" + this.includeDradalor + ", includeVirtualSport=" + this.includeVirtualSport + ")";
    }
}
