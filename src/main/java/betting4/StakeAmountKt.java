package betting4;

public abstract class StakeAmountKt {
    /**
     * A null bonus, or one in dradalor, counts as a zero amount.
     */
    public static final Amount toAmountOrZero(Bonus bonus) {
        return bonus == null || bonus.isInDradalor() ? AmountFactoryKt.getZeroAmount() : bonus.getAmount();
    }
}
