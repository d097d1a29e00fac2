/*
 * Two error kinds with no attached strings; entries caches values() as a Kotlin list.
 */
package app.betting.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorType {
   EXPIRED_TOKEN,
   TECHNICAL_ISSUE;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(values());
   }
}
