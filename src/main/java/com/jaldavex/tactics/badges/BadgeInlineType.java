package com.jaldavex.tactics.badges;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.compose.material.n1_2;

/**
 * Four inline badge styles. Each getter resolves its color from the current theme through the
 * composer and returns it as a long.
 */
public enum BadgeInlineType {

    NORMAL, NORMAL_ALT, HIGHLIGHT, HIGHLIGHT_ALT;

    public final long getTextColor(Composer $composer, int $changed) {
        // This call is matched by the V() just before return, so an early return placed between
        // them would leave it unmatched.
        $composer.C(-524286404);
        if (ComposerKt.H()) {
            ComposerKt.Q(-524286404, $changed, -1, "com.jaldavex.tactics.badges.BadgeInlineType.<get-textColor> (BadgeInline.kt:143)");
        }
        // This initial 0 is never returned, because every case assigns a value or throws.
        long l = 0;
        switch (this) {
            // Only NORMAL_ALT takes the alt text token; NORMAL, HIGHLIGHT and HIGHLIGHT_ALT all
            // use badgeInlineText.
            case NORMAL:
                $composer.C(393298872);
                l = ColorTokens.badgeInlineText(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case NORMAL_ALT:
                $composer.C(393298939);
                l = ColorTokens.badgeInlineTextAlt(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case HIGHLIGHT:
                $composer.C(393299000);
                l = ColorTokens.badgeInlineText(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case HIGHLIGHT_ALT:
                $composer.C(393299070);
                l = ColorTokens.badgeInlineText(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            // Unreachable for the four declared constants. It still closes its own C call before
            // throwing, so that call stays paired.
            default:
                $composer.C(393294432);
                $composer.V();
                throw new NoWhenBranchMatchedException();
        }

        // Q and P are called only under H(), so the check is repeated here to keep them paired.
        if (ComposerKt.H()) {
            ComposerKt.P();
        }

        $composer.V();
        return l;
    }

    public final long getBackgroundColor(Composer $composer, int $changed) {
        $composer.C(-497398978);
        if (ComposerKt.H()) {
            ComposerKt.Q(-497398978, $changed, -1, "com.jaldavex.tactics.badges.BadgeInlineType.<get-backgroundColor> (BadgeInline.kt:159)");
        }

        long l = 0;
        switch (this) {
            case NORMAL:
                $composer.C(1334861955);
                l = ColorTokens.badgeInlineBackground(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case NORMAL_ALT:
                $composer.C(1334862014);
                l = ColorTokens.badgeInlineBackgroundAlt(n1_2.a.a($composer, n1_2.b));
                $composer.V();
                break;
            // HIGHLIGHT and HIGHLIGHT_ALT share the highlight background, while NORMAL and
            // NORMAL_ALT each have their own.
            case HIGHLIGHT:
                $composer.C(1334862073);
                l = ColorTokens.badgeInlineBackgroundHighlight(n1_2.a.a($composer, n1_2.b));
                $composer.V();
                break;
            case HIGHLIGHT_ALT:
                $composer.C(1334862147);
                l = ColorTokens.badgeInlineBackgroundHighlight(n1_2.a.a($composer, n1_2.b));
                $composer.V();
                break;
            default:
                $composer.C(1334856831);
                $composer.V();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.H()) ComposerKt.P();
        $composer.V();
        return l;
    }

    /**
     * Holds the constants in declaration order and is built once when the class loads.
     */
    private static final EnumEntries entries = EnumEntriesKt.a(values());
}
