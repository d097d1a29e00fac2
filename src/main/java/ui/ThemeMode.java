/*
 * Lists the two theme modes, with a Kotlin EnumEntries view built once.
 */
package ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {
   LIGHT,
   DARK;

   private static final EnumEntries<ThemeMode> entries = EnumEntriesKt.enumEntries(values());
}
