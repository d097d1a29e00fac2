/*
 * Value pairing a bonus percentage with a live-requirement flag, compared and hashed by both
 * fields.
 */
package betting4;

public final class NextBonus {
    private final double percentage;
    private final boolean requireLive;

    public NextBonus(double percentage, boolean requireLive) {
        this.percentage = percentage;
        this.requireLive = requireLive;
    }

    public final double getPercentage() {
        return this.percentage;
    }

    public final boolean getRequireLive() {
        return this.requireLive;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NextBonus)) {
            return false;
        }
        NextBonus that = (NextBonus)other;
        // Uses Double.compare rather than ==, so two NaN percentages count as equal and 0.0
        // differs from -0.0. This matches Double.hashCode in hashCode.
        if (Double.compare(this.percentage, that.percentage) != 0) {
            return false;
        }
        return this.requireLive == that.requireLive;
    }

    public int hashCode() {
        return Double.hashCode(this.percentage) * 31 + Boolean.hashCode(this.requireLive);
    }

    public String toString() {
        return "NextBonus(percentage=" + this.percentage + ", requireLive=" + this.requireLive + ")";
    }
}
