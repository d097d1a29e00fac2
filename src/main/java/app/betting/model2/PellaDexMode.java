/*
 * Three modes whose getValue strings are the constant names in lowercase, so BET_BUILDER gives
 * bet_builder. entries caches values() as a Kotlin list.
 */
package app.betting.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PellaDexMode {
   CLASSIC("classic"),
   BET_BUILDER("bet_builder"),
   ALL_BET_BUILDER("all_bet_builder");

   @NotNull
   private final String value;
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   private PellaDexMode(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
