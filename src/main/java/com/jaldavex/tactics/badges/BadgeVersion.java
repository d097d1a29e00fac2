package com.jaldavex.tactics.badges;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.compose.material.n1_2;

public enum BadgeVersion {

    DEF, ALT;

    /**
     * Unlike BadgeInlineType, no outer C/V pair wraps this getter; each branch opens and closes
     * its own.
     */
    public final long getTextColor(Composer $composer, int $changed) {
        if (ComposerKt.H()) {
            ComposerKt.Q(272373536, $changed, -1, "com.jaldavex.tactics.badges.BadgeVersion.<get-textColor> (Badge.kt:78)");
        }
        // Assigned on every path, and the default case throws, so it is always set before return.
        long r;
        switch (this) {
            case DEF:
                $composer.C(-1761193384);
                r = ColorTokens.badgeText(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case ALT:
                $composer.C(-1761193329);
                r = ColorTokens.badgeTextAlt(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            // Unreachable for DEF and ALT. It still closes its own call before throwing.
            default:
                $composer.C(-1761196103);
                $composer.V();
                throw new NoWhenBranchMatchedException();
        }
        // Balances the Q call above; both run only when H() is true.
        if (ComposerKt.H()) ComposerKt.P();
        return r;
    }

    public final long getBackgroundColor(Composer $composer, int $changed) {
        if (ComposerKt.H()) {
            ComposerKt.Q(25806814, $changed, -1, "com.jaldavex.tactics.badges.BadgeVersion.<get-backgroundColor> (Badge.kt:85)");
        }

        long l;

        switch (this) {
            case DEF:
                $composer.C(1380730519);
                l = ColorTokens.badgeBackground(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case ALT:
                $composer.C(1380730574);
                l = ColorTokens.badgeBackgroundAlt(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            default:
                $composer.C(1380727576);
                $composer.V();
                throw new NoWhenBranchMatchedException();
        }

        // Same pairing as in getTextColor: P runs only under H(), matching the Q at the top.
        if (ComposerKt.H()) ComposerKt.P();
        return l;
    }

    private static final EnumEntries entries = EnumEntriesKt.a(values());
}
