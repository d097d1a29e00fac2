/*
 * Lists two sizing modes, WRAP and FILL, with a Kotlin entries list.
 */
package card.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SizeMode {
    WRAP,
    FILL
    ;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    SizeMode() {
    }
}
