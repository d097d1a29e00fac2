/*
 * Enumerates licence types, with UNKNOWN as the catch-all and a Kotlin entries list.
 */
package app.config3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum LicenseType {

    ANJ,

    SRIJ,

    MGA,

    PLGA,

    UNKNOWN;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
