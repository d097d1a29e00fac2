package com.jaldavex.offer.match.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import icons.IconResources;

/**
 * Two promo types, each pairing an icon resource id from IconResources with a position number; the
 * first constant uses position 0 and the second 1.
 */
public enum MatchPromoType {
    JALDAVEX_TV(IconResources.tvIcon, 0),
    ANIMATED_SCOREBOARD(IconResources.scoreboardIcon, 1);

    private final int iconRes;
    /**
     * Matches declaration order here but is stored separately, so reordering the constants leaves
     * it unchanged.
     */
    private final int position;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private MatchPromoType(int iconRes, int position) {
        this.iconRes = iconRes;
        this.position = position;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getPosition() {
        return this.position;
    }
}
