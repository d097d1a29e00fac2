/*
 * Maps each of four inline badge styles to a text colour and a background colour, both read from
 * the current MaterialTheme colours through ColorTokens. Both getters take the active Composer, so
 * they belong inside a composition. Each one opens an outer replaceable group, starts a trace
 * event only while tracing is on, and wraps its single theme read in a group for that branch. The
 * result is the packed Compose colour, returned as a long.
 */
package com.jaldavex.tactics.badges;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.compose.material.MaterialTheme;

public enum BadgeInlineType {

    NORMAL, NORMAL_ALT, HIGHLIGHT, HIGHLIGHT_ALT;

    /**
     * Only NORMAL_ALT uses badgeInlineTextAlt; NORMAL, HIGHLIGHT and HIGHLIGHT_ALT all resolve
     * badgeInlineText. The $changed flags are passed on only to the trace event.
     */
    public final long getTextColor(Composer $composer, int $changed) {
        // This call is matched by the endReplaceableGroup() just before return, so an early return placed between
        // them would leave it unmatched.
        $composer.startReplaceableGroup(-524286404);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-524286404, $changed, -1, "com.jaldavex.tactics.badges.BadgeInlineType.<get-textColor> (BadgeInline.kt:143)");
        }
        // Starts at 0 so the variable is definitely assigned, and every case that does not throw
        // overwrites it.
        long l = 0;
        switch (this) {
            case NORMAL:
                // Each branch has its own group key, so the composer keeps one branch's theme read
                // apart from another's when the constant changes between recompositions.
                $composer.startReplaceableGroup(393298872);
                l = ColorTokens.badgeInlineText(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case NORMAL_ALT:
                $composer.startReplaceableGroup(393298939);
                l = ColorTokens.badgeInlineTextAlt(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case HIGHLIGHT:
                $composer.startReplaceableGroup(393299000);
                l = ColorTokens.badgeInlineText(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case HIGHLIGHT_ALT:
                $composer.startReplaceableGroup(393299070);
                l = ColorTokens.badgeInlineText(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            // Reached only by a value that none of the four cases covers: it opens and closes an
            // empty group under its own key, then throws NoWhenBranchMatchedException.
            default:
                $composer.startReplaceableGroup(393294432);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }

        // traceEventStart and traceEventEnd are called only under isTraceInProgress(), so the check is repeated here to keep them paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceableGroup();
        return l;
    }

    /**
     * Same structure as getTextColor but with its own keys; HIGHLIGHT and HIGHLIGHT_ALT both
     * resolve badgeInlineBackgroundHighlight, while NORMAL and NORMAL_ALT each have a separate
     * token.
     */
    public final long getBackgroundColor(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-497398978);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-497398978, $changed, -1, "com.jaldavex.tactics.badges.BadgeInlineType.<get-backgroundColor> (BadgeInline.kt:159)");
        }

        long l = 0;
        switch (this) {
            case NORMAL:
                $composer.startReplaceableGroup(1334861955);
                l = ColorTokens.badgeInlineBackground(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case NORMAL_ALT:
                $composer.startReplaceableGroup(1334862014);
                l = ColorTokens.badgeInlineBackgroundAlt(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            case HIGHLIGHT:
                $composer.startReplaceableGroup(1334862073);
                l = ColorTokens.badgeInlineBackgroundHighlight(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            case HIGHLIGHT_ALT:
                $composer.startReplaceableGroup(1334862147);
                l = ColorTokens.badgeInlineBackgroundHighlight(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            default:
                $composer.startReplaceableGroup(1334856831);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // Ends the trace first and then closes the outer group, which undoes the opening steps in
        // reverse order.
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        $composer.endReplaceableGroup();
        return l;
    }

    /**
     * Built once when the class initialises, from values(), so it lists the four constants in
     * declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
