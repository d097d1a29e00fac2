/*
 * Four modes for creating a bet, with the entries list cached once at class load.
 */
package betting4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetCreationMode {
    SINGLE,
    MULTIPLE,
    SYSTEM,
    EDIT_BET;

    private static final EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
}
