/*
 * Six content tabs, each paired with a lowercase snake_case string that getValue returns. The
 * order of the constants fixes the order of values() and of the cached entries list.
 */
package app.betting.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ContentTab {
   MATCH_OF_THE_DAY("match_of_the_day"),
   BOOSTED_ODDS("boosted_odds"),
   EVENT("event"),
   TOP_PLAYERS("top_players"),
   TOP_MY_COMBI("top_my_combi"),
   TOP_MULTIPLE("top_multiple");

   @NotNull
   private final String value;
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   private ContentTab(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
