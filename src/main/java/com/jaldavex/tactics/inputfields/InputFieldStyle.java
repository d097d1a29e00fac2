/*
 * Two constants, DEF and ALT, with a private entries list in declaration order.
 */
package com.jaldavex.tactics.inputfields;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InputFieldStyle {
   DEF,
   ALT;

   private static final EnumEntries<InputFieldStyle> entries = EnumEntriesKt.enumEntries(values());
}
