/*
 * Builds Amount values: a shared zero and a shared empty instance, plain constructor wrappers, and
 * a fallback from null to zero.
 */
package betting4;

public abstract class AmountFactoryKt {
    private static final Amount zeroAmount = new Amount(0.0D);
    private static final Amount emptyAmount = new Amount(0.0D);

    public static final Amount getZeroAmount() {
        return zeroAmount;
    }

    public static final Amount getEmptyAmount() {
        return emptyAmount;
    }

    public static final Amount ofDouble(double value) {
        return new Amount(value);
    }

    public static final Amount ofInt(int value) {
        return new Amount(value);
    }

    /**
     * A null input returns the shared zeroAmount instance, so callers always get a non-null Amount
     * without allocating one.
     */
    public static final Amount amountOrZero(Amount amount) {
        return amount == null ? zeroAmount : amount;
    }
}
