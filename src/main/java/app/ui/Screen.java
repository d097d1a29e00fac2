/*
 * Named screens, with a private EnumEntries list built once from values() in declaration order.
 */
package app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Screen {
    LANDING, OPT_IN, RULES, SCORER_SELECTION, BET_PLACEMENT, PERIOD_SELECTION, SCORER_DETAILS, PROCESSING, BINGO, RESULT, PROMOTION;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
