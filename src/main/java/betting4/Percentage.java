/*
 * Value holding a selection count, a percentage and a minimum number of live selections, with
 * equality and hashing over all three.
 */
package betting4;

public final class Percentage {
    private final int minNumberLiveSelections;
    private final int numberOfSelections;
    private final double percentage;

    /**
     * The two int parameters sit on either side of the double, in an order that differs from the
     * field declarations. Swapping the counts compiles silently.
     */
    public Percentage(int numberOfSelections, double percentage, int minNumberLiveSelections) {
        this.numberOfSelections = numberOfSelections;
        this.percentage = percentage;
        this.minNumberLiveSelections = minNumberLiveSelections;
    }

    public final int getMinNumberLiveSelections() {
        return this.minNumberLiveSelections;
    }

    public final int getNumberOfSelections() {
        return this.numberOfSelections;
    }

    public final double getPercentage() {
        return this.percentage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Percentage)) {
            return false;
        }
        Percentage that = (Percentage)other;
        if (this.numberOfSelections != that.numberOfSelections) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, consistent with
        // Double.hashCode below.
        if (Double.compare(this.percentage, that.percentage) != 0) {
            return false;
        }
        return this.minNumberLiveSelections == that.minNumberLiveSelections;
    }

    /**
     * Hashes numberOfSelections, percentage and then minNumberLiveSelections with multiplier 31.
     * These are the same fields equals uses, so equal values hash alike.
     */
    public int hashCode() {
        return (Integer.hashCode(this.numberOfSelections) * 31 + Double.hashCode(this.percentage)) * 31 + Integer.hashCode(this.minNumberLiveSelections);
    }

    public String toString() {
        return "Percentage(numberOfSelections=" + this.numberOfSelections + ", percentage=" + this.percentage + ", minNumberLiveSelections=" + this.minNumberLiveSelections + ")";
    }
}
