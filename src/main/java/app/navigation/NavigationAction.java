/*
 * Enumerates three navigation actions, with a Kotlin entries list built from values().
 */
package app.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationAction {
    GO,
    DISMISS,
    EVTAVIO;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
