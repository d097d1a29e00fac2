package com.jaldavex.tactics.switch_;

import androidx.compose.material.h3_2;
import androidx.compose.material.i3_2;
import androidx.compose.material.n1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Colors and alphas are chosen by ordinal, so swapping DEF and ALT swaps their appearance.
 */
public enum SwitchType {
    DEF,
    ALT;


    private static final EnumEntries ENTRIES = EnumEntriesKt.a(values());

    /**
     * When enabled, DEF is fully opaque and ALT is drawn at 0.7.
     */
    private final float getEnabledAlpha() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return 1.0f;
        }
        if (ordinal == 1) {
            return 0.7f;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * When disabled, DEF uses 0.1 and ALT uses 0.3, so ALT stays more visible.
     */
    private final float getDisabledAlpha() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return 0.1f;
        }
        if (ordinal == 1) {
            return 0.3f;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Each composer.C on a path is matched by composer.V before the method returns or throws. The
     * outer C is closed just before the return.
     */
    public final h3_2 getSwitchColors(Composer composer, int changed) {
        h3_2 colors;
        composer.C(-1018521474);
        if (ComposerKt.H()) {
            ComposerKt.Q(-1018521474, changed, -1, "com.jaldavex.tactics.switch.SwitchType.getSwitchColors (SwitchViewState.kt:40)");
        }
        int ordinal = ordinal();
        if (ordinal == 0) {
            composer.C(-1682045376);
            // DEF and ALT pass the same arguments except the fourth and fifth colors. DEF uses
            // themeColor212 and themeColor222; ALT uses themeColor217 and themeColor227.
            colors = i3_2.a.a(ColorTokens.themeColor232(n1_2.a.a(composer, n1_2.b)), ColorTokens.themeColor005(n1_2.a.a(composer, n1_2.b)), getEnabledAlpha(), ColorTokens.themeColor212(n1_2.a.a(composer, n1_2.b)), ColorTokens.themeColor222(n1_2.a.a(composer, n1_2.b)), getDisabledAlpha(), ColorTokens.themeColor232(n1_2.a.a(composer, n1_2.b)), ColorTokens.themeColor005(n1_2.a.a(composer, n1_2.b)), ColorTokens.themeColor212(n1_2.a.a(composer, n1_2.b)), ColorTokens.themeColor222(n1_2.a.a(composer, n1_2.b)), composer, 0, i3_2.b, 0);
            composer.V();
        } else {
            // Reached only by a constant that has no branch. Its C is still matched by V before
            // the throw.
            if (ordinal != 1) {
                composer.C(-1682046587);
                composer.V();
                throw new NoWhenBranchMatchedException();
            }
            composer.C(-1682044621);
            colors = i3_2.a.a(ColorTokens.themeColor232(n1_2.a.a(composer, n1_2.b)), ColorTokens.themeColor005(n1_2.a.a(composer, n1_2.b)), getEnabledAlpha(), ColorTokens.themeColor217(n1_2.a.a(composer, n1_2.b)), ColorTokens.themeColor227(n1_2.a.a(composer, n1_2.b)), getDisabledAlpha(), ColorTokens.themeColor232(n1_2.a.a(composer, n1_2.b)), ColorTokens.themeColor005(n1_2.a.a(composer, n1_2.b)), ColorTokens.themeColor217(n1_2.a.a(composer, n1_2.b)), ColorTokens.themeColor227(n1_2.a.a(composer, n1_2.b)), composer, 0, i3_2.b, 0);
            composer.V();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.V();
        return colors;
    }
}
