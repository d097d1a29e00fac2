/*
 * Defines the kinds of bet rejection as nested final classes of one interface. Reasons without
 * data are singletons reached through INSTANCE. The others are small value classes that carry one
 * double, either a stake or odds. Each class hand-writes equals, hashCode and toString, so
 * instances compare by type and value, hash consistently and print a readable name. The
 * stake-bearing and odds-bearing classes all pair Double.compare in equals with Double.hashCode in
 * hashCode.
 */
package betting.error;

/**
 * Declares no methods, so a BetError carries no behaviour of its own; nested classes of an
 * interface are implicitly public and static, so outside code creates the value errors with new
 * and reuses the singletons through INSTANCE.
 */
public interface BetError {
    /**
     * Value error holding the rejected stake; two instances are equal exactly when their stakes
     * compare equal under Double.compare.
     */
    final class BelowCurrencyMinBetLimit implements BetError {
        /**
         * Stored as given with no range check, so zero, negative or NaN stakes are kept unchanged.
         */
        private final double stake;

        public BelowCurrencyMinBetLimit(double stake) {
            this.stake = stake;
        }

        public final double getStake() {
            return stake;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Because the class is final, instanceof accepts only this exact type, and a null
            // argument fails the test and returns false.
            if (!(other instanceof BelowCurrencyMinBetLimit)) return false;
            BelowCurrencyMinBetLimit that = (BelowCurrencyMinBetLimit) other;
            // Double.compare is used instead of ==, so stakes 0.0 and -0.0 give false here
            // although 0.0 == -0.0 is true, and two NaN stakes give true although NaN == NaN is
            // false.
            return Double.compare(stake, that.stake) == 0;
        }

        @Override
        public int hashCode() {
            // Double.hashCode works on the same bit pattern that Double.compare distinguishes, so
            // hashCode stays consistent with equals for NaN and for signed zeros.
            return Double.hashCode(stake);
        }

        @Override
        public String toString() {
            // Uses Java's default double formatting, so a stake of 10 prints as
            // BelowCurrencyMinBetLimit(stake=10.0).
            return "BelowCurrencyMinBetLimit(stake=" + stake + ")";
        }
    }

    /**
     * Stateless error; the private constructor keeps other code from creating instances, so
     * callers reuse INSTANCE.
     */
    final class BelowOddsMinLimit implements BetError {
        public static final BelowOddsMinLimit INSTANCE = new BelowOddsMinLimit();

        private BelowOddsMinLimit() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof BelowOddsMinLimit)) return false;
            // Equality depends only on the type and not on identity, so any two objects of this
            // class are equal.
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant; because all instances are equal they must share one hash value,
            // which any constant int satisfies.
            return -867499820;
        }

        @Override
        public String toString() {
            // Prints the bare class name with no parentheses, unlike the classes that carry a
            // value.
            return "BelowOddsMinLimit";
        }
    }

    /**
     * Value error that carries an odds figure rather than a stake, with the same equality and
     * hashing rules as the stake-bearing classes.
     */
    final class BelowOddsPerAddedSelection implements BetError {
        private final double odds;

        public BelowOddsPerAddedSelection(double odds) {
            this.odds = odds;
        }

        public final double getOdds() {
            return odds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof BelowOddsPerAddedSelection)) return false;
            BelowOddsPerAddedSelection that = (BelowOddsPerAddedSelection) other;
            // For example, two instances built with Double.NaN are equal here, while 1.5 and 1.50
            // are equal because they are the same double.
            return Double.compare(odds, that.odds) == 0;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(odds);
        }

        @Override
        public String toString() {
            return "BelowOddsPerAddedSelection(odds=" + odds + ")";
        }
    }

    /**
     * Singleton with no amount attached; it is never equal to
     * BeyondMaxStakeLimitWithAllowedMaxAmount, because each class's equals checks only its own
     * type.
     */
    final class BeyondMaxStakeLimit implements BetError {
        public static final BeyondMaxStakeLimit INSTANCE = new BeyondMaxStakeLimit();

        private BeyondMaxStakeLimit() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof BeyondMaxStakeLimit)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash that is shared by all instances, matching the type-only equals.
            return -239271476;
        }

        @Override
        public String toString() {
            return "BeyondMaxStakeLimit";
        }
    }

    /**
     * Same limit case as BeyondMaxStakeLimit, but this class also carries the stake.
     */
    final class BeyondMaxStakeLimitWithAllowedMaxAmount implements BetError {
        private final double stake;

        public BeyondMaxStakeLimitWithAllowedMaxAmount(double stake) {
            this.stake = stake;
        }

        public final double getStake() {
            return stake;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // This test rejects a BeyondMaxStakeLimit singleton before any field is compared,
            // despite the similar names.
            if (!(other instanceof BeyondMaxStakeLimitWithAllowedMaxAmount))
                return false;
            BeyondMaxStakeLimitWithAllowedMaxAmount that = (BeyondMaxStakeLimitWithAllowedMaxAmount) other;
            // Stakes are compared by value, so new BeyondMaxStakeLimitWithAllowedMaxAmount(50.0)
            // equals a second instance built with 50.0.
            return Double.compare(stake, that.stake) == 0;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(stake);
        }

        @Override
        public String toString() {
            return "BeyondMaxStakeLimitWithAllowedMaxAmount(stake=" + stake + ")";
        }
    }

    /**
     * Singleton error with no payload.
     */
    final class BeyondMaxWinningLimit implements BetError {
        public static final BeyondMaxWinningLimit INSTANCE = new BeyondMaxWinningLimit();

        private BeyondMaxWinningLimit() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof BeyondMaxWinningLimit)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -186876490;
        }

        @Override
        public String toString() {
            return "BeyondMaxWinningLimit";
        }
    }

    /**
     * Value error holding a stake; equal instances need both the same class and a stake equal
     * under Double.compare.
     */
    final class BeyondUserBetLimit implements BetError {
        private final double stake;

        public BeyondUserBetLimit(double stake) {
            this.stake = stake;
        }

        public final double getStake() {
            return stake;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof BeyondUserBetLimit)) return false;
            BeyondUserBetLimit that = (BeyondUserBetLimit) other;
            // Here 20.0 and 20.0 give true, while 20.0 and 20.01 give false; there is no tolerance
            // band.
            return Double.compare(stake, that.stake) == 0;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(stake);
        }

        @Override
        public String toString() {
            return "BeyondUserBetLimit(stake=" + stake + ")";
        }
    }

    /**
     * Value error carrying the odds value with which it was built.
     */
    final class CombinedOddsTooHigh implements BetError {
        private final double odds;

        public CombinedOddsTooHigh(double odds) {
            this.odds = odds;
        }

        public final double getOdds() {
            return odds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CombinedOddsTooHigh)) return false;
            CombinedOddsTooHigh that = (CombinedOddsTooHigh) other;
            // Exact comparison, so odds of 100.0 and 100.0000001 are treated as different errors
            // and hash differently.
            return Double.compare(odds, that.odds) == 0;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(odds);
        }

        @Override
        public String toString() {
            return "CombinedOddsTooHigh(odds=" + odds + ")";
        }
    }

    /**
     * Singleton with no payload; equals, hashCode and toString follow the same type-only pattern
     * as the other singletons.
     */
    final class InconsistentBetRequest implements BetError {
        public static final InconsistentBetRequest INSTANCE = new InconsistentBetRequest();

        private InconsistentBetRequest() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InconsistentBetRequest)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -1300143329;
        }

        @Override
        public String toString() {
            return "InconsistentBetRequest";
        }
    }

    /**
     * Singleton error with no payload.
     */
    final class InsuranceNotAvailable implements BetError {
        public static final InsuranceNotAvailable INSTANCE = new InsuranceNotAvailable();

        private InsuranceNotAvailable() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InsuranceNotAvailable)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -65337754;
        }

        @Override
        public String toString() {
            return "InsuranceNotAvailable";
        }
    }

    /**
     * Singleton error with no payload.
     */
    final class LegalPeriodicWageringLimitExceeded implements BetError {
        public static final LegalPeriodicWageringLimitExceeded INSTANCE = new LegalPeriodicWageringLimitExceeded();

        private LegalPeriodicWageringLimitExceeded() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LegalPeriodicWageringLimitExceeded))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant like the other singleton hashes; its exact value has no meaning
            // beyond being shared by all equal instances.
            return -2138580;
        }

        @Override
        public String toString() {
            return "LegalPeriodicWageringLimitExceeded";
        }
    }

    /**
     * Singleton error with no payload.
     */
    final class LiveMatchUndisplayed implements BetError {
        public static final LiveMatchUndisplayed INSTANCE = new LiveMatchUndisplayed();

        private LiveMatchUndisplayed() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LiveMatchUndisplayed)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1025692793;
        }

        @Override
        public String toString() {
            return "LiveMatchUndisplayed";
        }
    }

    /**
     * Value error holding a stake, with the same Double.compare equality as the other
     * stake-bearing classes.
     */
    final class MonthlyLossWageringLimitExceeded implements BetError {
        private final double stake;

        public MonthlyLossWageringLimitExceeded(double stake) {
            this.stake = stake;
        }

        public final double getStake() {
            return stake;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MonthlyLossWageringLimitExceeded)) return false;
            MonthlyLossWageringLimitExceeded that = (MonthlyLossWageringLimitExceeded) other;
            // Two instances built with 0.0 and -0.0 are not equal here, which matches their
            // different Double.hashCode values.
            return Double.compare(stake, that.stake) == 0;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(stake);
        }

        @Override
        public String toString() {
            // Prints the stake with default double formatting, so 5 prints as
            // MonthlyLossWageringLimitExceeded(stake=5.0).
            return "MonthlyLossWageringLimitExceeded(stake=" + stake + ")";
        }
    }

    /**
     * Singleton error with no payload.
     */
    final class PLGAPotentialWinningsBelowStake implements BetError {
        public static final PLGAPotentialWinningsBelowStake INSTANCE = new PLGAPotentialWinningsBelowStake();

        private PLGAPotentialWinningsBelowStake() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PLGAPotentialWinningsBelowStake)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1219802858;
        }

        @Override
        public String toString() {
            return "PLGAPotentialWinningsBelowStake";
        }
    }

    /**
     * Singleton error with no payload.
     */
    final class PLGAUnsafeUserLimitExceeded implements BetError {
        public static final PLGAUnsafeUserLimitExceeded INSTANCE = new PLGAUnsafeUserLimitExceeded();

        private PLGAUnsafeUserLimitExceeded() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PLGAUnsafeUserLimitExceeded)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1453991229;
        }

        @Override
        public String toString() {
            return "PLGAUnsafeUserLimitExceeded";
        }
    }

    /**
     * Singleton error with no payload; it does not record which selection changed or the new odds.
     */
    final class SelectionOddsChanged implements BetError {
        public static final SelectionOddsChanged INSTANCE = new SelectionOddsChanged();

        private SelectionOddsChanged() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SelectionOddsChanged)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1895150542;
        }

        @Override
        public String toString() {
            return "SelectionOddsChanged";
        }
    }

    /**
     * Singleton error with no payload.
     */
    final class SelectionsNotCombinable implements BetError {
        public static final SelectionsNotCombinable INSTANCE = new SelectionsNotCombinable();

        private SelectionsNotCombinable() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SelectionsNotCombinable)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -475616254;
        }

        @Override
        public String toString() {
            return "SelectionsNotCombinable";
        }
    }

    /**
     * Singleton error with no payload.
     */
    final class UnavailableMarket implements BetError {
        public static final UnavailableMarket INSTANCE = new UnavailableMarket();

        private UnavailableMarket() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UnavailableMarket)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -877138718;
        }

        @Override
        public String toString() {
            return "UnavailableMarket";
        }
    }

    /**
     * Singleton error with no payload.
     */
    final class UnmanagedError implements BetError {
        public static final UnmanagedError INSTANCE = new UnmanagedError();

        private UnmanagedError() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UnmanagedError)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -116557236;
        }

        @Override
        public String toString() {
            return "UnmanagedError";
        }
    }

    /**
     * Singleton error with no payload; it does not record the balance or the amount needed.
     */
    final class UserBalanceTooLow implements BetError {
        public static final UserBalanceTooLow INSTANCE = new UserBalanceTooLow();

        private UserBalanceTooLow() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UserBalanceTooLow)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1293735303;
        }

        @Override
        public String toString() {
            return "UserBalanceTooLow";
        }
    }

    /**
     * Singleton error with no payload.
     */
    final class UserCannotBet implements BetError {
        public static final UserCannotBet INSTANCE = new UserCannotBet();

        private UserCannotBet() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UserCannotBet)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1943686201;
        }

        @Override
        public String toString() {
            return "UserCannotBet";
        }
    }

    /**
     * Singleton error with no payload.
     */
    final class UserLimitsNotSet implements BetError {
        public static final UserLimitsNotSet INSTANCE = new UserLimitsNotSet();

        private UserLimitsNotSet() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UserLimitsNotSet)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash shared by all instances, which keeps it consistent with the type-only
            // equals above.
            return -489102532;
        }

        @Override
        public String toString() {
            return "UserLimitsNotSet";
        }
    }
}
