/*
 * Two size constants, LARGE and SMALL, with a private entries list in declaration order.
 */
package com.jaldavex.tactics.inputfields;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextAreaSize {
   LARGE,
   SMALL;

   private static final EnumEntries<TextAreaSize> entries = EnumEntriesKt.enumEntries(values());
}
