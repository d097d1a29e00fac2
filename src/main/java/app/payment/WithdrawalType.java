package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Two withdrawal modes, manual or automatic, with a cached entries list.
 */
public enum WithdrawalType {
  MANUAL,
  AUTOMATIC;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
