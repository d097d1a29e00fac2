package com.jaldavex.tactics.banners;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;
import resources.ColorResIds;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.compose.material.n1_2;

/**
 * Each type maps to its own icon and to its own text, background and icon color tokens. A new
 * constant needs a case in all four getters, or the default throws NoWhenBranchMatchedException.
 */
public enum BannerType {

    POSITIVE, WARNING, NEGATIVE, INFORMATIVE,

    MULTIPLUS;


    /**
     * Never null, unlike BadgeSize.getIconResId, because every type has an icon.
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

    public final long getTextColor(Composer $composer, int $changed) {
        long l;
        // Paired with the V() before return. Every branch also pairs its own C and V, so the
        // nesting stays balanced.
        $composer.C(808858411);
        // Q runs only when H() is true, and P below is guarded the same way, so the two stay
        // paired.
        if (ComposerKt.H()) {
            ComposerKt.Q(808858411, $changed, -1, "com.jaldavex.tactics.banners.BannerType.<get-textColor> (Banner.kt:142)");
        }
        switch (this) {
            case POSITIVE:
                $composer.C(1174007572);
                l = ColorTokens.bannerTextPositive(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case WARNING:
                $composer.C(1174007636);
                l = ColorTokens.bannerTextWarning(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case NEGATIVE:
                $composer.C(1174007700);
                l = ColorTokens.bannerTextNegative(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case INFORMATIVE:
                $composer.C(1174007768);
                l = ColorTokens.bannerTextInformative(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case MULTIPLUS:
                $composer.C(1174007837);
                l = ColorTokens.bannerTextMultiplus(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            // Reached only by a constant with no case above. It closes its own call before
            // throwing.
            default:
                $composer.C(1174002795);
                $composer.V();
                throw new NoWhenBranchMatchedException();
        }

        if (ComposerKt.H()) ComposerKt.P();
        $composer.V();
        return l;
    }


    /**
     * Same structure as getTextColor: the outer call opens first, the per-type token is resolved
     * inside, and the closes follow in reverse order.
     */
    public final long getBackgroundColor(Composer $composer, int $changed) {
        long l;
        $composer.C(562291689);
        if (ComposerKt.H()) {
            ComposerKt.Q(562291689, $changed, -1, "com.jaldavex.tactics.banners.BannerType.<get-backgroundColor> (Banner.kt:132)");
        }

        switch (this) {
            case POSITIVE:
                $composer.C(-1588194516);
                l = ColorTokens.bannerBackgroundPositive(n1_2.a.a($composer, n1_2.b));
                $composer.V();
                break;
            case WARNING:
                $composer.C(-1588194446);
                l = ColorTokens.bannerBackgroundWarning(n1_2.a.a($composer, n1_2.b));
                $composer.V();
                break;
            case NEGATIVE:
                $composer.C(-1588194376);
                l = ColorTokens.bannerBackgroundNegative(n1_2.a.a($composer, n1_2.b));
                $composer.V();
                break;
            case INFORMATIVE:
                $composer.C(-1588194302);
                l = ColorTokens.bannerBackgroundInformative(n1_2.a.a($composer, n1_2.b));
                $composer.V();
                break;
            case MULTIPLUS:
                $composer.C(-1588194227);
                l = ColorTokens.bannerBackgroundMultiplus(n1_2.a.a($composer, n1_2.b));
                $composer.V();
                break;
            default:
                $composer.C(-1588198838);
                $composer.V();
                throw new NoWhenBranchMatchedException();
        }
        // P must come before the final V() to close in the reverse order of opening.
        if (ComposerKt.H()) ComposerKt.P();
        $composer.V();
        return l;
    }


    /**
     * The icon tint is resolved separately from the text color, so the icon can differ from the
     * label.
     */
    public final long getIconColor(Composer $composer, int $changed) {
        long l;
        $composer.C(2071448211);
        if (ComposerKt.H()) {
            ComposerKt.Q(2071448211, $changed, -1, "com.jaldavex.tactics.banners.BannerType.<get-iconColor> (Banner.kt:152)");
        }

        switch (this) {
            case POSITIVE:
                $composer.C(1373924332);
                l = ColorTokens.bannerIconPositive(n1_2.a.a($composer, n1_2.b));
                $composer.V();
                break;
            case WARNING:
                $composer.C(1373924396);
                l = ColorTokens.bannerIconWarning(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case NEGATIVE:
                $composer.C(1373924460);
                l = ColorTokens.bannerIconNegative(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case INFORMATIVE:
                $composer.C(1373924528);
                l = ColorTokens.bannerIconInformative(n1_2.a.a($composer, n1_2.b));
                $composer.V();

                break;
            case MULTIPLUS:
                $composer.C(1373924597);
                l = ColorTokens.bannerIconMultiplus(n1_2.a.a($composer, n1_2.b));
                $composer.V();
                break;
            default:
                $composer.C(1373919135);
                $composer.V();
                throw new NoWhenBranchMatchedException();
        }
        // Same reverse-order close as the other getters: P under H(), then the outer V().
        if (ComposerKt.H()) ComposerKt.P();
        $composer.V();
        return l;
    }

    /**
     * Holds the constants in declaration order and is built once when the class loads.
     */
    private static final EnumEntries entries = EnumEntriesKt.a(values());
}
