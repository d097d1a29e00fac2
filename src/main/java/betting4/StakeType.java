/*
 * Two stake kinds, DRADALOR and REAL_MONEY, with entries cached at class load.
 */
package betting4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StakeType {
    DRADALOR,
    REAL_MONEY;

    private static final EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
}
