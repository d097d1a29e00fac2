/*
 * Picks background and text colors for nine timer styles, read from MaterialTheme in the current
 * composition. The styles form three families, DEFAULT, LIVE and ALTERNATIVE, each in plain,
 * WARNING and TRANSPARENT forms. Background color mostly follows the form, while text color
 * differs only for ALTERNATIVE and DEFAULT_TRANSPARENT. Each getter wraps its branches in a trace
 * span and opens one replaceable group per branch.
 */
package com.jaldavex.tactics.timer;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimerType {
    DEFAULT,
    DEFAULT_WARNING,
    DEFAULT_TRANSPARENT,
    LIVE,
    LIVE_WARNING,
    LIVE_TRANSPARENT,
    ALTERNATIVE,
    ALTERNATIVE_WARNING,
    ALTERNATIVE_TRANSPARENT;


    /**
     * Built once from values() when the class initializes; ordinals run from 0 to 8 in declaration
     * order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final long getBackgroundColor(Composer composer, int changed) {
        long themeColor202;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1882547569, changed, -1, "com.jaldavex.tactics.timer.TimerType.<get-backgroundColor> (TimerViewState.kt:42)");
        }
        int ordinal = ordinal();
        // DEFAULT and LIVE (0, 3) get themeColor202, any WARNING form (1, 4, 7) gets
        // themeColor035, and any TRANSPARENT form (2, 5, 8) gets themeColorTransparent.
        // ALTERNATIVE (6) gets themeColor207. For example, LIVE_WARNING (ordinal 4) fails the
        // first test, passes the second and gets themeColor035.
        if (ordinal != 0 && ordinal != 3) {
            if (ordinal != 1 && ordinal != 4) {
                if (ordinal != 2 && ordinal != 5) {
                    if (ordinal == 6) {
                        composer.startReplaceableGroup(1149713109);
                        themeColor202 = ColorTokens.themeColor207(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                        composer.endReplaceableGroup();
                    } else if (ordinal != 7) {
                        if (ordinal != 8) {
                            // Only ordinals 0 to 8 exist, so this is reached only if a constant is
                            // added without a case.
                            composer.startReplaceableGroup(1149711349);
                            composer.endReplaceableGroup();
                            throw new NoWhenBranchMatchedException();
                        }
                        // Shares its group key with the DEFAULT_TRANSPARENT and LIVE_TRANSPARENT
                        // branch, since both run the same body.
                        composer.startReplaceableGroup(1149712954);
                        themeColor202 = ColorTokens.themeColorTransparent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                        composer.endReplaceableGroup();
                    } else {
                        // Reuses the group key of the other WARNING branch because
                        // ALTERNATIVE_WARNING runs the same body.
                        composer.startReplaceableGroup(1149712790);
                        themeColor202 = ColorTokens.themeColor035(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                        composer.endReplaceableGroup();
                    }
                } else {
                    composer.startReplaceableGroup(1149712954);
                    themeColor202 = ColorTokens.themeColorTransparent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                    composer.endReplaceableGroup();
                }
            } else {
                composer.startReplaceableGroup(1149712790);
                themeColor202 = ColorTokens.themeColor035(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
            }
        } else {
            composer.startReplaceableGroup(1149713049);
            themeColor202 = ColorTokens.themeColor202(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return themeColor202;
    }

    /**
     * There is no throwing branch here. ALTERNATIVE (6) gets themeColor062, DEFAULT_TRANSPARENT
     * (2) gets themeColor054, and every other ordinal falls through to themeColor136. For example,
     * LIVE_TRANSPARENT (ordinal 5) gets themeColor136, unlike DEFAULT_TRANSPARENT.
     */
    public final long getTextColor(Composer composer, int changed) {
        long themeColor136;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(3952495, changed, -1, "com.jaldavex.tactics.timer.TimerType.<get-textColor> (TimerViewState.kt:33)");
        }
        int ordinal = ordinal();
        if (ordinal != 6) {
            if (ordinal != 2) {
                composer.startReplaceableGroup(732983019);
                themeColor136 = ColorTokens.themeColor136(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(732982968);
                themeColor136 = ColorTokens.themeColor054(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
            }
        } else {
            composer.startReplaceableGroup(732982897);
            themeColor136 = ColorTokens.themeColor062(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return themeColor136;
    }
}
