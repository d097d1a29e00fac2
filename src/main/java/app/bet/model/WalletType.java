/*
 * Enumerates three wallet kinds, each paired with an upper case label that getValue returns, such
 * as Cash with CASH; the trailing comma adds no constant.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WalletType {
    Dradalor("DRADALOR"),
    Cash("CASH"),
    Unknown("UNKNOWN"),
    ;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    WalletType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
