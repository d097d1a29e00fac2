/*
 * Five bet kinds, including SINGLES, which BetCreationMode lacks. Entries are cached at class
 * load.
 */
package betting4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetType {
    SINGLE,
    SINGLES,
    MULTIPLE,
    SYSTEM,
    EDIT_BET;

    private static final EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
}
