/*
 * Two swipe sources: USER gives user and USER_SWIPE gives user_swipe through getValue. entries
 * caches values() for Kotlin callers.
 */
package app.betting.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SwipeSource {
   USER("user"),
   USER_SWIPE("user_swipe");

   @NotNull
   private final String value;
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   private SwipeSource(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
