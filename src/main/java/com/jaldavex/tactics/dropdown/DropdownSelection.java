/*
 * Two constants, DISMISS and VALUE, plus a private entries list in declaration order.
 */
package com.jaldavex.tactics.dropdown;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DropdownSelection {
   DISMISS,
   VALUE;

   private static final EnumEntries<DropdownSelection> entries = EnumEntriesKt.enumEntries(values());
}
