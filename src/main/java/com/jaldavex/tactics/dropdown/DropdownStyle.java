/*
 * Maps each style to a SeparatorType, DEF to LIGHT and ALT to SOFT, without any Compose or theme
 * lookup.
 */
package com.jaldavex.tactics.dropdown;

import com.jaldavex.tactics.separators.SeparatorType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DropdownStyle {
   DEF,
   ALT;

   private static final EnumEntries<DropdownStyle> entries = EnumEntriesKt.enumEntries(values());

   public final SeparatorType getSeparatorStyle() {
      SeparatorType style;
      // Keyed on ordinal; a constant added without a case throws NoWhenBranchMatchedException.
      switch (ordinal()) {
         case 0:
            style = SeparatorType.LIGHT;
            break;
         case 1:
            style = SeparatorType.SOFT;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return style;
   }
}
