/*
 * Two policies, KEEP and CHANGE, with no attached strings; entries caches values().
 */
package app.betting.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OddsChangePolicy {
   KEEP,
   CHANGE;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(values());
   }
}
