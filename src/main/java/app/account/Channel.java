/*
 * Two sales channels, each holding a label string equal to its constant name.
 */
package app.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Channel {
   SPORT("SPORT"),
   CASINO("CASINO");

   @NotNull
   private final String label;
   /**
    * Cached list of all constants, built from values().
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   private Channel(String label) {
      this.label = label;
   }

   public final String getLabel() {
      return this.label;
   }
}
