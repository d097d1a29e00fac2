/*
 * Maps each separator constant to the theme color for an unselected tab divider. The color is read
 * from MaterialTheme in the current composition, and each branch sits inside its own replaceable
 * group.
 */
package com.jaldavex.tactics.tabs;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/* compiled from: TabRowViewState.kt */
public enum SeparatorColor {
    GREY,
    WHITE;

    /**
     * Built once from values() when the class initializes, in declaration order: GREY, WHITE.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * GREY returns themeColor147 and WHITE returns themeColor117. Unlike SwitchType, no outer
     * composer.startReplaceableGroup pair wraps these branches.
     */
    public final long getUnselectedDividerColor(Composer composer, int changed) {
        // Despite its name, this variable also carries themeColor117 when the WHITE branch runs.
        long themeColor147;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1211512449, changed, -1, "com.jaldavex.tactics.tabs.SeparatorColor.<get-unselectedDividerColor> (TabRowViewState.kt:76)");
        }
        int ordinal = ordinal();
        if (ordinal == 0) {
            // Each branch gets a distinct group key, so Compose can tell the two branch bodies
            // apart across recompositions.
            composer.startReplaceableGroup(2048580955);
            themeColor147 = ColorTokens.themeColor147(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else {
            if (ordinal != 1) {
                // Ordinals are only 0 and 1, so this is reached only if a constant is added
                // without a case. The group is still balanced before the throw.
                composer.startReplaceableGroup(2048578776);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
            }
            composer.startReplaceableGroup(2048581006);
            themeColor147 = ColorTokens.themeColor117(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return themeColor147;
    }
}
