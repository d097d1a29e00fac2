/*
 * Four selection states from NONE to CLOSED, with the entries list cached at class load.
 */
package betting4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectionStatus {
    NONE,
    VALID,
    SUSPENDED,
    CLOSED;

    private static final EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
}
