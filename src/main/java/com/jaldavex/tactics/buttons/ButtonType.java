/*
 * Maps each of ten button styles to theme colors for Compose UI, and sorts styles into filled or
 * ghost. Every color getter follows the same path: it opens an outer replaceable group and starts
 * a trace event if tracing is on. It then switches on this, reads MaterialTheme colors inside a
 * per-branch group and passes them to one ColorTokens function. Finally it closes the trace and
 * the group and returns the packed color. The getters must run during composition with the
 * caller's Composer, while isFilled and isGhost need no composer at all.
 */
package com.jaldavex.tactics.buttons;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.text.style.ColorTokens;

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

    /**
     * Every constant in declaration order, built once from values() when the enum class
     * initializes.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Takes the caller's composer because each token is read through MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).
     * Returns the color as a long.
     */
    public final long getBackgroundColor(Composer composer, int changed) {
        // Java's definite-assignment rule requires every branch that reaches the return to set
        // this, which is why each non-throwing case assigns before its break.
        long color;
        // This outer composer.startReplaceableGroup is matched by the final composer.endReplaceableGroup. Each branch's own C is matched
        // by its V, including the default branch before it throws.
        composer.startReplaceableGroup(-1479096221);
        // ComposerKt.traceEventStart only runs when isTraceInProgress() is true, and the closing ComposerKt.traceEventEnd is guarded by the
        // same check, so the two stay paired.
        if (ComposerKt.isTraceInProgress()) {
            // The changed argument is used only here, in the trace call, and the string is just a
            // label for the trace event, so neither affects which color is returned.
            ComposerKt.traceEventStart(-1479096221, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundColor> (Button.kt:292)");
        }
        // Here each constant gets its own token, so the ten cases call ten different ColorTokens
        // background functions.
        switch (this) {
            case PRIMARY:
                // Each case has its own fixed key, so when a button's type changes between
                // compositions the composer sees a different group instead of reusing the slots of
                // the previous case. Keys must stay distinct within one switch.
                composer.startReplaceableGroup(1616142552);
                // MaterialTheme.$stable is passed as the changed mask for getColors, and the
                // colors are read from the current theme on every call rather than cached here.
                color = ColorTokens.primaryBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(1616142618);
                color = ColorTokens.primaryAltBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY:
                composer.startReplaceableGroup(1616142685);
                color = ColorTokens.secondaryBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY_ALT:
                composer.startReplaceableGroup(1616142755);
                color = ColorTokens.secondaryAltBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(1616142823);
                color = ColorTokens.tertiaryBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(1616142891);
                color = ColorTokens.tertiaryAltBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST:
                composer.startReplaceableGroup(1616142955);
                color = ColorTokens.ghostBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_ALT:
                composer.startReplaceableGroup(1616143017);
                color = ColorTokens.ghostAltBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT:
                composer.startReplaceableGroup(1616143080);
                color = ColorTokens.cashoutBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT_ALT:
                composer.startReplaceableGroup(1616143146);
                color = ColorTokens.cashoutAltBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                // Reached only if a constant has no case above, for example one added to the enum
                // without a matching case; all ten current constants are covered, so this does not
                // run as the enum stands.
                composer.startReplaceableGroup(1616130238);
                composer.endReplaceableGroup();
                // NoWhenBranchMatchedException is the Kotlin runtime's exception for an exhaustive
                // when that matched nothing, so a missing case fails loudly instead of returning
                // an unset value.
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        // The value is returned only after both closing calls, so the trace event and the outer
        // group are finished before the color leaves the method.
        return color;
    }

    /**
     * Countdown background with the same group and trace pattern as getBackgroundColor. Here only
     * two tokens are shared among eight constants, and the two ghost constants get a fixed
     * transparent value. For example, CASHOUT returns countdownBackground while CASHOUT_ALT
     * returns countdownBackgroundVariant.
     */
    public final long getBackgroundCountdownColor(Composer composer, int changed) {
        long color;
        composer.startReplaceableGroup(-879775067);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-879775067, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundCountdownColor> (Button.kt:322)");
        }
        // countdownBackground serves PRIMARY, PRIMARY_ALT, SECONDARY_ALT, TERTIARY and CASHOUT,
        // while countdownBackgroundVariant serves SECONDARY, TERTIARY_ALT and CASHOUT_ALT. The
        // choice is made per constant, not by the _ALT suffix, so check each case before
        // regrouping them.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(134660023);
                color = ColorTokens.countdownBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(134660095);
                color = ColorTokens.countdownBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY:
                composer.startReplaceableGroup(134660165);
                color = ColorTokens.countdownBackgroundVariant(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY_ALT:
                composer.startReplaceableGroup(134660240);
                color = ColorTokens.countdownBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(134660309);
                color = ColorTokens.countdownBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(134660382);
                color = ColorTokens.countdownBackgroundVariant(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // The ghost types read no token. Their branch closes with V before the color is set
            // to the packed value of Color.Transparent (0L), so this value does not go through the composer.
            case GHOST:
            case GHOST_ALT:
                // Both ghost constants share this one case and its group key because they yield
                // the same value.
                composer.startReplaceableGroup(134660619);
                composer.endReplaceableGroup();
                // This is the only value in these getters not read from the theme, so it is the
                // same under every theme.
                color = 0L;
                break;
            case CASHOUT:
                composer.startReplaceableGroup(134660451);
                color = ColorTokens.countdownBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT_ALT:
                composer.startReplaceableGroup(134660523);
                color = ColorTokens.countdownBackgroundVariant(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                // As in the other getters, this runs only for a constant without a case and throws
                // after closing its own group.
                composer.startReplaceableGroup(134646105);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Pressed-state background: one distinct ColorTokens function per constant, with the same
     * bracketing as the other getters; only the keys and the token names differ.
     */
    public final long getBackgroundPressedColor(Composer composer, int changed) {
        long color;
        composer.startReplaceableGroup(260399813);
        if (ComposerKt.isTraceInProgress()) {
            // As in every getter here, the trace key repeats the outer group key passed to
            // startReplaceableGroup just above.
            ComposerKt.traceEventStart(260399813, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundPressedColor> (Button.kt:307)");
        }
        // Each case reads the pressed token of the family its constant is named after, for example
        // GHOST_ALT reads ghostAltBackgroundPressed.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(781678304);
                color = ColorTokens.primaryBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(781678377);
                color = ColorTokens.primaryAltBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY:
                composer.startReplaceableGroup(781678451);
                color = ColorTokens.secondaryBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY_ALT:
                composer.startReplaceableGroup(781678528);
                color = ColorTokens.secondaryAltBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(781678603);
                color = ColorTokens.tertiaryBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(781678678);
                color = ColorTokens.tertiaryAltBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST:
                composer.startReplaceableGroup(781678749);
                color = ColorTokens.ghostBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_ALT:
                composer.startReplaceableGroup(781678818);
                color = ColorTokens.ghostAltBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT:
                composer.startReplaceableGroup(781678888);
                color = ColorTokens.cashoutBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT_ALT:
                composer.startReplaceableGroup(781678961);
                color = ColorTokens.cashoutAltBackgroundPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                // Runs only for a constant with no case, closing its own group before the throw.
                composer.startReplaceableGroup(781665224);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Selected-state background, again one distinct token per constant, following the same
     * constant-to-family naming as getBackgroundColor and getBackgroundPressedColor, from primary
     * through cashoutAlt.
     */
    public final long getBackgroundSelectedColor(Composer composer, int changed) {
        long color;
        composer.startReplaceableGroup(-1857895763);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1857895763, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-backgroundSelectedColor> (Button.kt:338)");
        }
        // Since every constant has its own selected token here, changing one token affects exactly
        // one button type.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(992854269);
                color = ColorTokens.primaryBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(992854343);
                color = ColorTokens.primaryAltBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY:
                composer.startReplaceableGroup(992854418);
                color = ColorTokens.secondaryBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY_ALT:
                composer.startReplaceableGroup(992854496);
                color = ColorTokens.secondaryAltBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(992854572);
                color = ColorTokens.tertiaryBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(992854648);
                color = ColorTokens.tertiaryAltBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST:
                composer.startReplaceableGroup(992854720);
                color = ColorTokens.ghostBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_ALT:
                composer.startReplaceableGroup(992854790);
                color = ColorTokens.ghostAltBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT:
                composer.startReplaceableGroup(992854861);
                color = ColorTokens.cashoutBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT_ALT:
                composer.startReplaceableGroup(992854935);
                color = ColorTokens.cashoutAltBackgroundSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                // Same default handling as the other getters: an empty group, then the exception.
                composer.startReplaceableGroup(992839587);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Foreground color for what sits on the button. Unlike the background getters, several
     * constants share a token here. contentOnPrimary serves three constants (PRIMARY,
     * TERTIARY_ALT, CASHOUT) and contentOnPrimaryAlt serves two (PRIMARY_ALT, GHOST), so changing
     * either token changes several button types at once.
     */
    public final long getContentColor(Composer composer, int changed) {
        long color;
        composer.startReplaceableGroup(-335258395);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-335258395, changed, -1, "com.jaldavex.tactics.buttons.ButtonType.<get-contentColor> (Button.kt:277)");
        }
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(-2031059487);
                color = ColorTokens.contentOnPrimary(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(-2031059415);
                color = ColorTokens.contentOnPrimaryAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY:
                composer.startReplaceableGroup(-2031059350);
                color = ColorTokens.contentOnSecondary(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case SECONDARY_ALT:
                composer.startReplaceableGroup(-2031059281);
                color = ColorTokens.contentOnSecondaryAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(-2031059215);
                color = ColorTokens.contentOnTertiary(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(-2031059150);
                // TERTIARY_ALT reads no tertiary token and shares contentOnPrimary with PRIMARY.
                color = ColorTokens.contentOnPrimary(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST:
                composer.startReplaceableGroup(-2031059084);
                // GHOST reuses the content token of PRIMARY_ALT.
                color = ColorTokens.contentOnPrimaryAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_ALT:
                composer.startReplaceableGroup(-2031059019);
                // GHOST_ALT has its own content token, unlike GHOST above.
                color = ColorTokens.contentOnGhostAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT:
                composer.startReplaceableGroup(-2031058958);
                // CASHOUT has no content token of its own and shares contentOnPrimary.
                color = ColorTokens.contentOnPrimary(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case CASHOUT_ALT:
                composer.startReplaceableGroup(-2031058886);
                // CASHOUT_ALT reads its own token, so it is the only cashout constant whose
                // content color is set independently.
                color = ColorTokens.contentOnCashoutAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                // Reached only for a constant without a case, and it throws after its group
                // closes.
                composer.startReplaceableGroup(-2031071037);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * True for the six primary, secondary and tertiary constants and false for the four ghost and
     * cashout constants, so CASHOUT and CASHOUT_ALT are neither filled nor ghost. It needs no
     * composer, so it can be called outside composition. A constant without a case falls to
     * default and counts as not filled.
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
     * Builds a new two-element list on each call and checks membership with equals, which for enum
     * constants is identity, so the result matches this == GHOST || this == GHOST_ALT. These are
     * the same two constants that share the transparent case in getBackgroundCountdownColor.
     */
    public final boolean isGhost() {
        return CollectionsKt.listOf(new ButtonType[]{GHOST, GHOST_ALT}).contains(this);
    }
}
