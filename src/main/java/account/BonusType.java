package account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Each value is the constant's name in lower case, for example DRADALOR_TURF gives "dradalor_turf".
 */
public enum BonusType {
    CASH("cash"),
    DRADALOR("dradalor"),
    FREESPIN("freespin"),
    VIRTUAL_MONEY_CASINO("virtual_money_casino"),
    DRADALOR_TURF("dradalor_turf");
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private BonusType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
