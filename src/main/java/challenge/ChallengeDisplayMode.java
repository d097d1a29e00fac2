/*
 * Enumerates three display modes: full, without selection, and tooltip.
 */
package challenge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChallengeDisplayMode {
  FULL,
  WITHOUT_SELECTION,
  TOOLTIP;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
