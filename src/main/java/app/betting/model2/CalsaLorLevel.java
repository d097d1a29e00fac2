/*
 * Three levels with no attached strings; entries caches values() as a Kotlin list.
 */
package app.betting.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CalsaLorLevel {
   NONE,
   HOT_BET,
   HOTTEST_HOT_BET;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(values());
   }
}
