/*
 * Gives each activation constant two theme colors read from MaterialTheme in the current
 * composition: a main color and a selected divider color. BLACK maps to themeColor121 and
 * themeColor152, and RED maps to themeColor062 and themeColor208. Both getters wrap one
 * replaceable group per branch inside a trace span.
 */
package com.jaldavex.tactics.tabs;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TabColorActivation {
    BLACK,
    RED;

    /**
     * Built once from values() when the class initializes; BLACK is ordinal 0 and RED is ordinal
     * 1.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final long getColor(Composer composer, int changed) {
        // Named after the RED token, but holds themeColor121 when BLACK is chosen.
        long themeColor062;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1730211179, changed, -1, "com.jaldavex.tactics.tabs.TabColorActivation.<get-color> (TabRowViewState.kt:54)");
        }
        int ordinal = ordinal();
        if (ordinal == 0) {
            // Each branch uses its own group key, so the two branch bodies stay distinct across
            // recompositions.
            composer.startReplaceableGroup(-1351202688);
            themeColor062 = ColorTokens.themeColor121(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else {
            if (ordinal != 1) {
                // Reached only if a constant is added without a branch. The empty group keeps the
                // group structure balanced before the throw.
                composer.startReplaceableGroup(-1351204347);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
            }
            composer.startReplaceableGroup(-1351202636);
            themeColor062 = ColorTokens.themeColor062(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return themeColor062;
    }

    public final long getSelectedDividerColor(Composer composer, int changed) {
        // Holds themeColor152 for BLACK and themeColor208 for RED, whatever its name says.
        long themeColor208;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2142671515, changed, -1, "com.jaldavex.tactics.tabs.TabColorActivation.<get-selectedDividerColor> (TabRowViewState.kt:62)");
        }
        int ordinal = ordinal();
        if (ordinal == 0) {
            composer.startReplaceableGroup(1305204138);
            themeColor208 = ColorTokens.themeColor152(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else {
            if (ordinal != 1) {
                composer.startReplaceableGroup(1305202245);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
            }
            composer.startReplaceableGroup(1305204186);
            themeColor208 = ColorTokens.themeColor208(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return themeColor208;
    }
}
