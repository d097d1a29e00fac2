/*
 * Supplies the layout values for each badge size: an optional icon, an outer size, padding, an
 * inner content size and a text style. Every getter is a plain switch over the three constants,
 * and none of them takes a Composer.
 */
package com.jaldavex.tactics.badges;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

import app.text.style.Spacing;
import app.text.style.TextStyles;
import resources.IconResources;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import unit.Dimens;

public enum BadgeSize {

    SMALL, LARGE, FREEBETS;


    /**
     * Returns a boxed Integer so that SMALL and LARGE can report having no icon as null; only
     * FREEBETS returns an id.
     */
    public final Integer getIconResId() {
        switch (this) {
            case FREEBETS:
                return IconResources.freebetsIcon;
            case SMALL, LARGE:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final float getSize() {
        switch (this) {
            case SMALL:
                return Dimens.dp(16);
            case LARGE, FREEBETS:
                return Dimens.dp(24);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * FREEBETS passes Xxsmall and Xsmall as the first and third of four values, giving it uneven
     * sides. SMALL and LARGE pass a single horizontal value, Xxsmall and Xsmall respectively.
     */
    public final PaddingValues getPadding() {
        switch (this) {
            case FREEBETS:
                return PaddingKt.PaddingValues-a9UjIt4$default(
                        Spacing.Xxsmall.getValue(), 0, Spacing.Xsmall.getValue(), 0, 10, null
                );
            case SMALL:
                return PaddingKt.PaddingValues-YgX7TsA$default(Spacing.Xxsmall.getValue(), 0, 2, null);
            case LARGE:
                return PaddingKt.PaddingValues-YgX7TsA$default(Spacing.Xsmall.getValue(), 0, 2, null);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Subtracts the padding of both sides, as set in getPadding, from 16dp and wraps each
     * intermediate result in Dimens.dp. For FREEBETS that is 16dp minus Xxsmall minus Xsmall.
     */
    public final float getContentSize() {
        switch (this) {
            case SMALL:
                return Dimens.dp(Dimens.dp(Dimens.dp(16) - Spacing.Xxsmall.getValue()) - Spacing.Xxsmall.getValue());
            case LARGE:
                return Dimens.dp(Dimens.dp(Dimens.dp(16) - Spacing.Xsmall.getValue()) - Spacing.Xsmall.getValue());
            case FREEBETS:
                return Dimens.dp(Dimens.dp(Dimens.dp(16) - Spacing.Xxsmall.getValue()) - Spacing.Xsmall.getValue());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * FREEBETS shares LARGE's text style, just as it shares LARGE's 24dp size.
     */
    public final androidx.compose.ui.text.TextStyle getTextStyle() {
        switch (this) {
            case SMALL:
                return TextStyles.badgeSmallTextStyle();
            case LARGE, FREEBETS:
                return TextStyles.badgeLargeTextStyle();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Built once from values(), listing SMALL, LARGE and FREEBETS in that order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
