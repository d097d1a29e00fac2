package app.betting.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * getValue strings are lowercase, and EDIT_BET maps to "pelmevo" with no underscore.
 */
public enum BetType {
   SINGLE("single"),
   MULTIPLE("multiple"),
   SYSTEM("system"),
   EDIT_BET("pelmevo");

   @NotNull
   private final String value;
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   private BetType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
