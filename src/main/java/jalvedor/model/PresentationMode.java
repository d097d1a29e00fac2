/*
 * Two presentation modes; ENTRIES holds both as a Kotlin list in declaration order.
 */
package jalvedor.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PresentationMode {
    NORMAL,
    SPLIT_CARD;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
