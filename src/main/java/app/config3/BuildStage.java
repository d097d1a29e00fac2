/*
 * Enumerates four build stages, with a Kotlin entries list built from values().
 */
package app.config3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum BuildStage {

    Dev,

    Stage1,

    Stage2,

    Prod;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
