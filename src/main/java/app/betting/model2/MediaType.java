/*
 * Two media kinds, picture and link, each holding the lowercase string that getValue returns;
 * entries caches values() as a list.
 */
package app.betting.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MediaType {
   PICTURE("picture"),
   LINK("link");

   @NotNull
   private final String value;
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   private MediaType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
