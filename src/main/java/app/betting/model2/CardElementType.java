/*
 * Two card element kinds. Each carries the lowercase string that getValue returns, and entries
 * caches values() for Kotlin callers.
 */
package app.betting.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CardElementType {
   CTA("cta"),
   SCREENSHOT("screenshot");

   @NotNull
   private final String value;
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   private CardElementType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
