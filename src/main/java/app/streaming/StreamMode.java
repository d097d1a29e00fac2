/*
 * Three stream modes, with no @Json wire names, unlike the promotion enums.
 */
package app.streaming;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StreamMode {
    PreLive,
    Live,
    Embedded;

    private static final EnumEntries<StreamMode> entries = EnumEntriesKt.enumEntries(values());
}
