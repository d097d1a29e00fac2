/*
 * States for showing a withdrawal result. Unknown, None and the two failure variants carry no
 * data, and only the successful display and waiting variants hold an amount. The stateless
 * variants are singletons with private constructors, reached through INSTANCE. Their equals
 * accepts any instance of the same class and their hashCode is a fixed constant, so equality does
 * not rest on identity. The amount variants compare and hash by the amount alone.
 */
package app.payment;

public interface WithdrawalDisplayState {

    /**
     * Stateless variant, so every use goes through INSTANCE.
     */
    public static final class Unknown implements WithdrawalDisplayState {

        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality is decided only by the class, so any Unknown equals any other, including
            // one made through reflection.
            if (!(o instanceof Unknown)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -665451901;
        }

        @Override
        public String toString() {
            return "Unknown";
        }
    }

    /**
     * Carries the withdrawn amount as a double, and equality and hashing depend on that value
     * alone.
     */
    public static final class DisplaySuccessfulWithdrawal implements WithdrawalDisplayState {

        private final double amount;

        public DisplaySuccessfulWithdrawal(double amount) {
            this.amount = amount;
        }

        public final double getAmount() {
            return this.amount;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DisplaySuccessfulWithdrawal)) {
                return false;
            }
            DisplaySuccessfulWithdrawal other = (DisplaySuccessfulWithdrawal) o;
            // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from
            // -0.0, so two states with amounts 0.0 and -0.0 are not equal.
            return Double.compare(amount, other.amount) == 0;
        }

        @Override
        public int hashCode() {
            // Double.hashCode uses the same bit pattern that Double.compare relies on, which keeps
            // the hash consistent with equals.
            return Double.hashCode(amount);
        }

        @Override
        public String toString() {
            // For an amount of 12.5 this yields DisplaySuccessfulWithdrawal(amount=12.5).
            return "DisplaySuccessfulWithdrawal(amount=" + amount + ")";
        }
    }

    /**
     * Stateless failure variant, shared through INSTANCE.
     */
    public static final class DisplayFailedWithdrawal implements WithdrawalDisplayState {

        public static final DisplayFailedWithdrawal INSTANCE = new DisplayFailedWithdrawal();

        private DisplayFailedWithdrawal() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DisplayFailedWithdrawal)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 474407405;
        }

        @Override
        public String toString() {
            return "DisplayFailedWithdrawal";
        }
    }

    /**
     * Stateless variant whose toString is just None.
     */
    public static final class None implements WithdrawalDisplayState {

        public static final None INSTANCE = new None();

        private None() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof None)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 841001887;
        }

        @Override
        public String toString() {
            return "None";
        }
    }

    /**
     * Stateless waiting variant with no amount.
     */
    public static final class WaitingForDisplayFailedWithdrawal implements WithdrawalDisplayState {

        public static final WaitingForDisplayFailedWithdrawal INSTANCE = new WaitingForDisplayFailedWithdrawal();

        private WaitingForDisplayFailedWithdrawal() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WaitingForDisplayFailedWithdrawal)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -337222703;
        }

        @Override
        public String toString() {
            return "WaitingForDisplayFailedWithdrawal";
        }
    }

    /**
     * Waiting variant that holds an amount, with the same equality rules as
     * DisplaySuccessfulWithdrawal.
     */
    public static final class WaitingForDisplaySuccessfulWithdrawal implements WithdrawalDisplayState {

        private final double amount;

        public WaitingForDisplaySuccessfulWithdrawal(double amount) {
            this.amount = amount;
        }

        public final double getAmount() {
            return this.amount;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WaitingForDisplaySuccessfulWithdrawal)) {
                return false;
            }
            WaitingForDisplaySuccessfulWithdrawal other = (WaitingForDisplaySuccessfulWithdrawal) o;
            // Compared with Double.compare for the same NaN and signed-zero handling.
            return Double.compare(amount, other.amount) == 0;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(amount);
        }

        @Override
        public String toString() {
            return "WaitingForDisplaySuccessfulWithdrawal(amount=" + amount + ")";
        }
    }
}
