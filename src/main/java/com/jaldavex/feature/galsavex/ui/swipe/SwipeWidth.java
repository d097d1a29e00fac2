package com.jaldavex.feature.galsavex.ui.swipe;

import app.text.style.Radius;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import unit.Dimens;

public enum SwipeWidth {
    /**
     * Large radius plus 1dp; CornerShape uses this as its corner radius.
     */
    LittleMoreThanLarge(Dimens.dp(Radius.Large.getDp() + Dimens.dp(1))),
    DeleteBadgeWidth(Dimens.dp(88));

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final float dp;

    SwipeWidth(float dp) {
        this.dp = dp;
    }

    public final float getDp() {
        return this.dp;
    }

}
