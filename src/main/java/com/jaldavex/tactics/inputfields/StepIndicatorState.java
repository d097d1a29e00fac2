/*
 * Six indicator states, STEP_OFF through WARNING, with a private entries list in declaration
 * order.
 */
package com.jaldavex.tactics.inputfields;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StepIndicatorState {
   STEP_OFF,
   STEP_ON,
   ERROR,
   POSITIVE,
   NEUTRAL,
   WARNING;

   private static final EnumEntries<StepIndicatorState> entries = EnumEntriesKt.enumEntries(values());
}
