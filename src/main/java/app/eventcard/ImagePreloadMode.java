/*
 * Lists three image preload choices, with a Kotlin entries list built from values() in declared
 * order.
 */
package app.eventcard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImagePreloadMode {
    ALL_IMAGES,
    ONLY_WHEN_STREAM,
    NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
