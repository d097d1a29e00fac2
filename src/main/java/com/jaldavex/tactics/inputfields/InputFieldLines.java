/*
 * Two constants, ONE_LINE and TWO_LINE, with a private entries list in declaration order.
 */
package com.jaldavex.tactics.inputfields;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InputFieldLines {
   ONE_LINE,
   TWO_LINE;

   private static final EnumEntries<InputFieldLines> entries = EnumEntriesKt.enumEntries(values());
}
