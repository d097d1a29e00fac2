/*
 * Builds Material switch colors for two switch styles, DEF and ALT. getSwitchColors reads theme
 * colors from MaterialTheme through the given composer and gets its two track alphas from the
 * private alpha helpers. It passes all of these to SwitchDefaults.colors. Both styles share the
 * checked tokens and differ in their unchecked tokens and alphas. The call must run inside a
 * composition because it opens groups on the composer.
 */
package com.jaldavex.tactics.switch_;

import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchDefaults;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SwitchType {
    DEF,
    ALT;


    /**
     * Built once from values() when the class initializes, in declaration order: DEF, then ALT.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * DEF (ordinal 0) gives 1.0 and ALT (ordinal 1) gives 0.7. The value fills the third argument
     * of SwitchDefaults.colors, which is the checked track alpha.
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
     * DEF gives 0.1 and ALT gives 0.3. The value fills the sixth argument, which is the unchecked
     * track alpha.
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
     * Each composer.startReplaceableGroup on a path is matched by composer.endReplaceableGroup before the method returns or throws. The
     * outer C is closed just before the return.
     */
    public final SwitchColors getSwitchColors(Composer composer, int changed) {
        SwitchColors colors;
        composer.startReplaceableGroup(-1018521474);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1018521474, changed, -1, "com.jaldavex.tactics.switch.SwitchType.getSwitchColors (SwitchViewState.kt:40)");
        }
        // Only ordinals 0 and 1 exist, so the throwing branch is reached only if a constant is
        // added without its own case.
        int ordinal = ordinal();
        if (ordinal == 0) {
            composer.startReplaceableGroup(-1682045376);
            // The last four color arguments repeat the first four tokens, so disabled thumb and
            // track colors match the enabled ones. For DEF the unchecked track is themeColor222 at
            // alpha 0.1.
            colors = SwitchDefaults.INSTANCE.colors-SQMK_m0(ColorTokens.themeColor232(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorTokens.themeColor005(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), getEnabledAlpha(), ColorTokens.themeColor212(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorTokens.themeColor222(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), getDisabledAlpha(), ColorTokens.themeColor232(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorTokens.themeColor005(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorTokens.themeColor212(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorTokens.themeColor222(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), composer, 0, SwitchDefaults.$stable, 0);
            composer.endReplaceableGroup();
        } else {
            if (ordinal != 1) {
                // The group is opened and closed before the throw, so this path leaves the same
                // balanced group structure as the others.
                composer.startReplaceableGroup(-1682046587);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
            }
            composer.startReplaceableGroup(-1682044621);
            // Same layout as DEF, but themeColor217 and themeColor227 are the unchecked thumb and
            // track. For example, a checked ALT switch gets a themeColor005 track at alpha 0.7.
            colors = SwitchDefaults.INSTANCE.colors-SQMK_m0(ColorTokens.themeColor232(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorTokens.themeColor005(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), getEnabledAlpha(), ColorTokens.themeColor217(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorTokens.themeColor227(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), getDisabledAlpha(), ColorTokens.themeColor232(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorTokens.themeColor005(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorTokens.themeColor217(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorTokens.themeColor227(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), composer, 0, SwitchDefaults.$stable, 0);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colors;
    }
}
