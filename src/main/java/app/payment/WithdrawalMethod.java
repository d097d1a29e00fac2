/*
 * Withdrawal methods, each tied to a non-null string value read through getValue.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WithdrawalMethod {
    GENERIC(""),
    BANKTRANSFER("BankTransfer"),
    PRZELEWY_24("Przelewy24");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    WithdrawalMethod(final String value) {
        this.value = value;
    }

    /**
     * Returns the EnumEntries list built once from values(), in declaration order.
     */
    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }
}
