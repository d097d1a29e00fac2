/*
 * Three acceptance outcomes, with their entries list cached once at class load.
 */
package betting4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AcceptanceStatus {
    ACCEPTED,
    REFUSED,
    VOID;

    private static final EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
}
