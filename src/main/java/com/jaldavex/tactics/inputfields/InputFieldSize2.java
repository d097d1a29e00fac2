package com.jaldavex.tactics.inputfields;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Two variants; entries keeps declaration order, LARGE before SMALL.
 */
public enum InputFieldSize2 {
   LARGE,
   SMALL;

   private static final EnumEntries<InputFieldSize2> entries = EnumEntriesKt.enumEntries(values());
}
