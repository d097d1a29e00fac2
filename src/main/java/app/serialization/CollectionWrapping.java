/*
 * Three collection wrapping modes; entries exposes them as a Kotlin enum list.
 */
package app.serialization;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CollectionWrapping {
    WHITESPACE_SEPARATED,
    ARRAY_WRAPPED,
    AUTO_DETECT;

    private static final EnumEntries<CollectionWrapping> entries = EnumEntriesKt.enumEntries(values());
}
