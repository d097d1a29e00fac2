package com.jaldavex.tactics.banners;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.i3_2;
import androidx.compose.ui.graphics.p3_2;

import app.text.style.Radius;
import app.text.style.Spacing;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ui.shape.ScoreboardThemeColors;

/**
 * A banner's shape and padding depend on where it sits.
 */
public enum BannerPlacement {

    FLOATING, STICKY;


    public final p3_2 getShape() {
        switch (this) {
            // FLOATING uses rounded corners of Medium radius, while STICKY takes its shape from
            // i3_2.a().
            case FLOATING:
                return ScoreboardThemeColors.roundedShape(Radius.Medium.getValue());

            case STICKY:
                return i3_2.a();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final PaddingValues getPadding() {
        switch (this) {
            // FLOATING passes Xsmall as a single value; STICKY passes Small and Xsmall as two
            // separate values.
            case FLOATING:
                return PaddingKt.a(Spacing.Xsmall.getValue());
            case STICKY:
                return PaddingKt.b(Spacing.Small.getValue(), Spacing.Xsmall.getValue());

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final EnumEntries entries = EnumEntriesKt.a(values());
}
