/*
 * Enumerates the kinds of stake result line, each paired with an upper snake case label, such as
 * NetStakeWin with NET_STAKE_WIN; Unknown carries UNKNOWN.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StakeResultType {
    NetStakeWin("NET_STAKE_WIN"),
    NetWin("NET_WIN"),
    TaxOnWin("TAX_ON_WIN"),
    TaxOnStake("TAX_ON_STAKE"),
    Boost("BOOST"),
    NoTaxOnStakeBonus("NO_TAX_ON_STAKE_BONUS"),
    Stake("STAKE"),
    Total("TOTAL"),
    Unknown("UNKNOWN");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    StakeResultType(String value) {
        this.value = value;
    }

    /**
     * Returns the label passed to the constructor for this constant.
     */
    public final String getValue() {
        return value;
    }
}
