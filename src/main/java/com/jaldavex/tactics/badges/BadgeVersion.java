/*
 * Resolves the text and background colours for the two badge versions from the current
 * MaterialTheme colours. Both getters take the active Composer, so they belong inside a
 * composition. Unlike the inline badge getters, they open no outer group: there is only one
 * replaceable group per branch around the theme read, plus a trace event while tracing is on.
 */
package com.jaldavex.tactics.badges;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.compose.material.MaterialTheme;

public enum BadgeVersion {

    DEF, ALT;

    /**
     * DEF maps to badgeText and ALT to badgeTextAlt; $changed is passed on only to the trace
     * event.
     */
    public final long getTextColor(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(272373536, $changed, -1, "com.jaldavex.tactics.badges.BadgeVersion.<get-textColor> (Badge.kt:78)");
        }
        // Left without an initial value; Java's definite-assignment check still passes because
        // every case that does not throw sets r before its break.
        long r;
        switch (this) {
            case DEF:
                // Separate keys for each branch keep the DEF and ALT theme reads in distinct
                // groups.
                $composer.startReplaceableGroup(-1761193384);
                r = ColorTokens.badgeText(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case ALT:
                $composer.startReplaceableGroup(-1761193329);
                r = ColorTokens.badgeTextAlt(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            // Reachable only for a value other than DEF or ALT. It opens and closes an empty group
            // and throws NoWhenBranchMatchedException, so no colour is returned.
            default:
                $composer.startReplaceableGroup(-1761196103);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // Balances the traceEventStart call above; both run only when isTraceInProgress() is true.
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return r;
    }

    /**
     * Mirrors getTextColor, using badgeBackground for DEF and badgeBackgroundAlt for ALT, with its
     * own group keys.
     */
    public final long getBackgroundColor(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(25806814, $changed, -1, "com.jaldavex.tactics.badges.BadgeVersion.<get-backgroundColor> (Badge.kt:85)");
        }

        long l;

        switch (this) {
            case DEF:
                $composer.startReplaceableGroup(1380730519);
                l = ColorTokens.badgeBackground(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case ALT:
                $composer.startReplaceableGroup(1380730574);
                l = ColorTokens.badgeBackgroundAlt(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            default:
                $composer.startReplaceableGroup(1380727576);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }

        // Same pairing as in getTextColor: traceEventEnd runs only under isTraceInProgress(), matching the traceEventStart at the top.
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return l;
    }

    /**
     * Built once from values(), listing DEF before ALT.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
