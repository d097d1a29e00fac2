package app.betting.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Values drop the underscore: SHARE_BET gives "sharebet" and BETTING_SLIP gives "galsavex".
 */
public enum ShareSource {
   SHARE_BET("sharebet"),
   BETTING_SLIP("galsavex");

   @NotNull
   private final String value;
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   private ShareSource(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
