/*
 * Two interaction kinds, swipe and click, each holding the lowercase string that getValue returns;
 * entries caches values() for Kotlin callers.
 */
package app.betting.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InteractionType {
   SWIPE("swipe"),
   CLICK("click");

   @NotNull
   private final String value;
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   private InteractionType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
