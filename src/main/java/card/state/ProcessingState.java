/*
 * Lists three processing stages, with a Kotlin entries list built from values.
 */
package card.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProcessingState {
    LABEL_TOP,
    PROCESSING,
    LABEL_IMAGE
    ;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    ProcessingState() {
    }
}
