/*
 * Two genders, each mapped to a string code: FEMALE to "0" and MALE to "1".
 */
package app.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Gender {
   /**
    * Codes are explicit, so reordering the constants leaves getValue results unchanged.
    */
   FEMALE("0"),
   MALE("1");

   @NotNull
   private final String value;
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   private Gender(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
