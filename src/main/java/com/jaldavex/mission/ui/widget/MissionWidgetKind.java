/*
 * Lists four widget kinds, with a private Kotlin EnumEntries list built from values() in
 * declaration order.
 */
package com.jaldavex.mission.ui.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MissionWidgetKind {
    LEGEND,
    LEGEND_REWARD,
    RANKING,
    PROCESSING;
    private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
