/*
 * Gives each of two states an opacity through getAlpha: DISABLE returns 0.5 and ENABLE returns
 * 1.0, for dimming or fully showing an item.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScorerAlphaState {
    DISABLE,
    ENABLE;
    
    private static final EnumEntries<ScorerAlphaState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final float getAlpha() {
        switch (this) {
            case DISABLE:
                return 0.5f;
            case ENABLE:
                return 1.0f;
            // Throws only if a constant is added to the enum without a matching case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
