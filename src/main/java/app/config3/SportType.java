/*
 * Single-constant enum of sport types, with a Kotlin entries list.
 */
package app.config3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SportType {
    Sport;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
