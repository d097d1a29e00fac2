/*
 * Defines five banner kinds and gives each an icon resource id plus text, background and icon
 * colours taken from the current MaterialTheme colours through ColorTokens. The icon id comes from
 * a plain switch, but the three colour getters need the active Composer. Each colour getter opens
 * an outer replaceable group and starts a trace event only while tracing is on. It then opens a
 * per-branch group around its one theme read and closes everything in reverse order before
 * returning the packed colour. Each kind has its own token in every getter, so no two kinds share
 * a colour lookup.
 */
package com.jaldavex.tactics.banners;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;
import resources.ColorResIds;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.compose.material.MaterialTheme;

public enum BannerType {

    POSITIVE, WARNING, NEGATIVE, INFORMATIVE,

    MULTIPLUS;


    /**
     * Returns a primitive int, so every kind must have an icon; each id comes from ColorResIds,
     * one per constant.
     */
    public final int getIconResId() {
        switch (this) {
            case POSITIVE:
                return ColorResIds.positiveIcon;
            case WARNING:
                return ColorResIds.warningIcon;
            case NEGATIVE:
                return ColorResIds.negativeIcon;
            case INFORMATIVE:
                return ColorResIds.informativeIcon;
            case MULTIPLUS:
                return ColorResIds.multiplusIcon;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps each kind to its own bannerText token; $changed reaches only the trace event, and the
     * caller receives the Compose colour packed in a long.
     */
    public final long getTextColor(Composer $composer, int $changed) {
        // Set in every case that does not throw, which satisfies Java's definite-assignment rule
        // without an initial value.
        long l;
        // Paired with endReplaceableGroup() before return. Every branch also pairs its own start/end, so the
        // nesting stays balanced.
        $composer.startReplaceableGroup(808858411);
        // traceEventStart runs only when isTraceInProgress() is true, and traceEventEnd below is
        // guarded the same way, so the two stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(808858411, $changed, -1, "com.jaldavex.tactics.banners.BannerType.<get-textColor> (Banner.kt:142)");
        }
        switch (this) {
            case POSITIVE:
                // Each case has its own group key, so if the kind changes between recompositions,
                // the composer replaces the group instead of reusing the slot of the other kind.
                $composer.startReplaceableGroup(1174007572);
                l = ColorTokens.bannerTextPositive(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case WARNING:
                $composer.startReplaceableGroup(1174007636);
                l = ColorTokens.bannerTextWarning(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case NEGATIVE:
                $composer.startReplaceableGroup(1174007700);
                l = ColorTokens.bannerTextNegative(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case INFORMATIVE:
                $composer.startReplaceableGroup(1174007768);
                l = ColorTokens.bannerTextInformative(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case MULTIPLUS:
                $composer.startReplaceableGroup(1174007837);
                l = ColorTokens.bannerTextMultiplus(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            // Reached only by a value that none of the five cases covers: it opens and closes an
            // empty group under its own key and throws NoWhenBranchMatchedException, so l is never
            // returned.
            default:
                $composer.startReplaceableGroup(1174002795);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }

        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        $composer.endReplaceableGroup();
        return l;
    }


    /**
     * Same layout as getTextColor, but with its own outer and branch keys and the bannerBackground
     * tokens; the closing endReplaceableGroup() must match the start at the top.
     */
    public final long getBackgroundColor(Composer $composer, int $changed) {
        long l;
        // Opened before the trace check, so the group encloses the trace event as well as the
        // branch group.
        $composer.startReplaceableGroup(562291689);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(562291689, $changed, -1, "com.jaldavex.tactics.banners.BannerType.<get-backgroundColor> (Banner.kt:132)");
        }

        switch (this) {
            case POSITIVE:
                // These branch keys differ from the keys in getTextColor and getIconColor, so the
                // three getters never share a group identity.
                $composer.startReplaceableGroup(-1588194516);
                l = ColorTokens.bannerBackgroundPositive(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            case WARNING:
                $composer.startReplaceableGroup(-1588194446);
                l = ColorTokens.bannerBackgroundWarning(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            case NEGATIVE:
                $composer.startReplaceableGroup(-1588194376);
                l = ColorTokens.bannerBackgroundNegative(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            case INFORMATIVE:
                $composer.startReplaceableGroup(-1588194302);
                l = ColorTokens.bannerBackgroundInformative(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            case MULTIPLUS:
                $composer.startReplaceableGroup(-1588194227);
                l = ColorTokens.bannerBackgroundMultiplus(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            // An unmatched value gets an empty group under its own key, followed by
            // NoWhenBranchMatchedException.
            default:
                $composer.startReplaceableGroup(-1588198838);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // traceEventEnd must precede the final endReplaceableGroup() to close in the reverse order of opening.
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        $composer.endReplaceableGroup();
        return l;
    }


    /**
     * Resolves the icon tint from the bannerIcon tokens, one per kind. It uses the same group and
     * trace bracketing as the text and background getters, with keys distinct from theirs.
     */
    public final long getIconColor(Composer $composer, int $changed) {
        long l;
        // The outer group for the whole lookup; it must stay the first composer call so that the
        // group for each branch nests inside it.
        $composer.startReplaceableGroup(2071448211);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2071448211, $changed, -1, "com.jaldavex.tactics.banners.BannerType.<get-iconColor> (Banner.kt:152)");
        }

        // For example, INFORMATIVE opens group 1373924528, reads bannerIconInformative and closes
        // that group before its break, leaving only the outer group open.
        switch (this) {
            case POSITIVE:
                $composer.startReplaceableGroup(1373924332);
                l = ColorTokens.bannerIconPositive(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            case WARNING:
                $composer.startReplaceableGroup(1373924396);
                l = ColorTokens.bannerIconWarning(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case NEGATIVE:
                $composer.startReplaceableGroup(1373924460);
                l = ColorTokens.bannerIconNegative(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case INFORMATIVE:
                $composer.startReplaceableGroup(1373924528);
                l = ColorTokens.bannerIconInformative(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();

                break;
            case MULTIPLUS:
                $composer.startReplaceableGroup(1373924597);
                l = ColorTokens.bannerIconMultiplus(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            default:
                $composer.startReplaceableGroup(1373919135);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // Same reverse-order close as the other getters: traceEventEnd, then the outer endReplaceableGroup().
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        $composer.endReplaceableGroup();
        return l;
    }

    /**
     * Built once from values(), listing the five kinds in declaration order with MULTIPLUS last.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
