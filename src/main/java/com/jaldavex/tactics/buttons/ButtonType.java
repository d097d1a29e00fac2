package com.jaldavex.tactics.buttons;

import androidx.compose.material.n1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.u1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.text.style.ColorTokens;

/**
 * Each getter maps every constant to a theme color through an exhaustive switch. A new constant
 * needs a case in all five color getters or it reaches their throwing default.
 */
public enum ButtonType {
    PRIMARY,
    PRIMARY_ALT,
    SECONDARY,
    SECONDARY_ALT,
    TERTIARY,
    TERTIARY_ALT,
    GHOST,
    GHOST_ALT,
    CASHOUT,
    CASHOUT_ALT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Takes the caller's composer because each token is read through n1_2.a.a(composer, n1_2.b).
     * Returns the color as a long.
     */
    public final long getBackgroundColor(Composer composer, int changed) {
        long color;
        // This outer composer.C is matched by the final composer.V. Each branch's own C is matched
        // by its V, including the default branch before it throws.
        composer.C(-1479096221);
        // ComposerKt.Q only runs when H() is true, and the closing ComposerKt.P is guarded by the
        // same check, so the two stay paired.
        if (ComposerKt.H()) {
            ComposerKt.Q(-1479096221, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundColor> (Button.kt:292)");
        }
        switch (this) {
            case PRIMARY:
                composer.C(1616142552);
                color = ColorTokens.primaryBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case PRIMARY_ALT:
                composer.C(1616142618);
                color = ColorTokens.primaryAltBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case SECONDARY:
                composer.C(1616142685);
                color = ColorTokens.secondaryBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case SECONDARY_ALT:
                composer.C(1616142755);
                color = ColorTokens.secondaryAltBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case TERTIARY:
                composer.C(1616142823);
                color = ColorTokens.tertiaryBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case TERTIARY_ALT:
                composer.C(1616142891);
                color = ColorTokens.tertiaryAltBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case GHOST:
                composer.C(1616142955);
                color = ColorTokens.ghostBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case GHOST_ALT:
                composer.C(1616143017);
                color = ColorTokens.ghostAltBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case CASHOUT:
                composer.C(1616143080);
                color = ColorTokens.cashoutBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case CASHOUT_ALT:
                composer.C(1616143146);
                color = ColorTokens.cashoutAltBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            // Unreachable while every constant has a case. Because this is switch(this), a null
            // value can never reach it.
            default:
                composer.C(1616130238);
                composer.V();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.V();
        return color;
    }

    /**
     * Uses only two tokens. SECONDARY, TERTIARY_ALT and CASHOUT_ALT take the variant, and the rest
     * of the non-ghost types take countdownBackground.
     */
    public final long getBackgroundCountdownColor(Composer composer, int changed) {
        long color;
        composer.C(-879775067);
        if (ComposerKt.H()) {
            ComposerKt.Q(-879775067, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundCountdownColor> (Button.kt:322)");
        }
        switch (this) {
            case PRIMARY:
                composer.C(134660023);
                color = ColorTokens.countdownBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case PRIMARY_ALT:
                composer.C(134660095);
                color = ColorTokens.countdownBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case SECONDARY:
                composer.C(134660165);
                color = ColorTokens.countdownBackgroundVariant(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case SECONDARY_ALT:
                composer.C(134660240);
                color = ColorTokens.countdownBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case TERTIARY:
                composer.C(134660309);
                color = ColorTokens.countdownBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case TERTIARY_ALT:
                composer.C(134660382);
                color = ColorTokens.countdownBackgroundVariant(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            // The ghost types read no token. Their branch closes with V before the color is taken
            // from u1_2.b.e(), so this value does not go through the composer.
            case GHOST:
            case GHOST_ALT:
                composer.C(134660619);
                composer.V();
                color = u1_2.b.e();
                break;
            case CASHOUT:
                composer.C(134660451);
                color = ColorTokens.countdownBackground(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case CASHOUT_ALT:
                composer.C(134660523);
                color = ColorTokens.countdownBackgroundVariant(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            default:
                composer.C(134646105);
                composer.V();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.V();
        return color;
    }

    /**
     * One pressed token per constant, named after its type, so each type keeps its own pressed
     * color.
     */
    public final long getBackgroundPressedColor(Composer composer, int changed) {
        long color;
        composer.C(260399813);
        if (ComposerKt.H()) {
            ComposerKt.Q(260399813, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundPressedColor> (Button.kt:307)");
        }
        switch (this) {
            case PRIMARY:
                composer.C(781678304);
                color = ColorTokens.primaryBackgroundPressed(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case PRIMARY_ALT:
                composer.C(781678377);
                color = ColorTokens.primaryAltBackgroundPressed(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case SECONDARY:
                composer.C(781678451);
                color = ColorTokens.secondaryBackgroundPressed(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case SECONDARY_ALT:
                composer.C(781678528);
                color = ColorTokens.secondaryAltBackgroundPressed(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case TERTIARY:
                composer.C(781678603);
                color = ColorTokens.tertiaryBackgroundPressed(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case TERTIARY_ALT:
                composer.C(781678678);
                color = ColorTokens.tertiaryAltBackgroundPressed(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case GHOST:
                composer.C(781678749);
                color = ColorTokens.ghostBackgroundPressed(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case GHOST_ALT:
                composer.C(781678818);
                color = ColorTokens.ghostAltBackgroundPressed(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case CASHOUT:
                composer.C(781678888);
                color = ColorTokens.cashoutBackgroundPressed(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case CASHOUT_ALT:
                composer.C(781678961);
                color = ColorTokens.cashoutAltBackgroundPressed(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            default:
                composer.C(781665224);
                composer.V();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.V();
        return color;
    }

    /**
     * Mirrors getBackgroundPressedColor, with one selected token for each constant.
     */
    public final long getBackgroundSelectedColor(Composer composer, int changed) {
        long color;
        composer.C(-1857895763);
        if (ComposerKt.H()) {
            ComposerKt.Q(-1857895763, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundSelectedColor> (Button.kt:338)");
        }
        switch (this) {
            case PRIMARY:
                composer.C(992854269);
                color = ColorTokens.primaryBackgroundSelected(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case PRIMARY_ALT:
                composer.C(992854343);
                color = ColorTokens.primaryAltBackgroundSelected(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case SECONDARY:
                composer.C(992854418);
                color = ColorTokens.secondaryBackgroundSelected(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case SECONDARY_ALT:
                composer.C(992854496);
                color = ColorTokens.secondaryAltBackgroundSelected(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case TERTIARY:
                composer.C(992854572);
                color = ColorTokens.tertiaryBackgroundSelected(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case TERTIARY_ALT:
                composer.C(992854648);
                color = ColorTokens.tertiaryAltBackgroundSelected(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case GHOST:
                composer.C(992854720);
                color = ColorTokens.ghostBackgroundSelected(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case GHOST_ALT:
                composer.C(992854790);
                color = ColorTokens.ghostAltBackgroundSelected(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case CASHOUT:
                composer.C(992854861);
                color = ColorTokens.cashoutBackgroundSelected(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case CASHOUT_ALT:
                composer.C(992854935);
                color = ColorTokens.cashoutAltBackgroundSelected(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            default:
                composer.C(992839587);
                composer.V();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.V();
        return color;
    }

    /**
     * Several types share content tokens here. contentOnPrimary serves PRIMARY, TERTIARY_ALT and
     * CASHOUT, and contentOnPrimaryAlt serves PRIMARY_ALT and GHOST.
     */
    public final long getContentColor(Composer composer, int changed) {
        long color;
        composer.C(-335258395);
        if (ComposerKt.H()) {
            ComposerKt.Q(-335258395, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-contentColor> (Button.kt:277)");
        }
        switch (this) {
            case PRIMARY:
                composer.C(-2031059487);
                color = ColorTokens.contentOnPrimary(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case PRIMARY_ALT:
                composer.C(-2031059415);
                color = ColorTokens.contentOnPrimaryAlt(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case SECONDARY:
                composer.C(-2031059350);
                color = ColorTokens.contentOnSecondary(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case SECONDARY_ALT:
                composer.C(-2031059281);
                color = ColorTokens.contentOnSecondaryAlt(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case TERTIARY:
                composer.C(-2031059215);
                color = ColorTokens.contentOnTertiary(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case TERTIARY_ALT:
                composer.C(-2031059150);
                // TERTIARY_ALT reuses the PRIMARY content token rather than a tertiary one.
                color = ColorTokens.contentOnPrimary(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case GHOST:
                composer.C(-2031059084);
                // GHOST takes the PRIMARY_ALT content token, while GHOST_ALT has its own.
                color = ColorTokens.contentOnPrimaryAlt(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case GHOST_ALT:
                composer.C(-2031059019);
                color = ColorTokens.contentOnGhostAlt(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case CASHOUT:
                composer.C(-2031058958);
                // CASHOUT shares PRIMARY's content token, while CASHOUT_ALT has its own.
                color = ColorTokens.contentOnPrimary(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            case CASHOUT_ALT:
                composer.C(-2031058886);
                color = ColorTokens.contentOnCashoutAlt(n1_2.a.a(composer, n1_2.b));
                composer.V();
                break;
            default:
                composer.C(-2031071037);
                composer.V();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.V();
        return color;
    }

    /**
     * True only for the six PRIMARY, SECONDARY and TERTIARY variants. GHOST, GHOST_ALT, CASHOUT
     * and CASHOUT_ALT fall to false.
     */
    public final boolean isFilled() {
        switch (this) {
            case PRIMARY:
            case PRIMARY_ALT:
            case SECONDARY:
            case SECONDARY_ALT:
            case TERTIARY:
            case TERTIARY_ALT:
                return true;
            default:
                return false;
        }
    }

    /**
     * True only for GHOST and GHOST_ALT. The CASHOUT types are therefore neither filled nor ghost,
     * so a caller that branches on these two checks needs a third path for them.
     */
    public final boolean isGhost() {
        return CollectionsKt.q(new ButtonType[]{GHOST, GHOST_ALT}).contains(this);
    }
}
