/*
 * Gives each button kind its colours for the normal, pressed, selected and countdown backgrounds
 * and for its content, plus flags for fill, countdown and padding. The colours are composable
 * getters reading MaterialTheme.colors, so they resolve only inside composition against the
 * current theme. The flags and the two functions are plain and can be read anywhere. showCountdown
 * and forcesHorizontalPadding both derive from isGhost, so changing which entries count as ghost
 * changes both at once.
 */
package com.jaldavex.tactics.buttons

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class ButtonType {
    PRIMARY, PRIMARY_ALT, SECONDARY, SECONDARY_ALT, TERTIARY, TERTIARY_ALT, GHOST, GHOST_ALT, CASHOUT, CASHOUT_ALT;

    /**
     * Each entry has its own background token.
     */
    val backgroundColor: Color
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.primaryBackground(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.primaryAltBackground(MaterialTheme.colors)
            SECONDARY -> ColorTokens.secondaryBackground(MaterialTheme.colors)
            SECONDARY_ALT -> ColorTokens.secondaryAltBackground(MaterialTheme.colors)
            TERTIARY -> ColorTokens.tertiaryBackground(MaterialTheme.colors)
            TERTIARY_ALT -> ColorTokens.tertiaryAltBackground(MaterialTheme.colors)
            GHOST -> ColorTokens.ghostBackground(MaterialTheme.colors)
            GHOST_ALT -> ColorTokens.ghostAltBackground(MaterialTheme.colors)
            CASHOUT -> ColorTokens.cashoutBackground(MaterialTheme.colors)
            CASHOUT_ALT -> ColorTokens.cashoutAltBackground(MaterialTheme.colors)
        }

    /**
     * Only two tokens plus transparency: PRIMARY, PRIMARY_ALT, SECONDARY_ALT, TERTIARY and CASHOUT
     * take countdownBackground; SECONDARY, TERTIARY_ALT and CASHOUT_ALT take the variant.
     */
    val backgroundCountdownColor: Color
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.countdownBackground(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.countdownBackground(MaterialTheme.colors)
            SECONDARY -> ColorTokens.countdownBackgroundVariant(MaterialTheme.colors)
            SECONDARY_ALT -> ColorTokens.countdownBackground(MaterialTheme.colors)
            TERTIARY -> ColorTokens.countdownBackground(MaterialTheme.colors)
            TERTIARY_ALT -> ColorTokens.countdownBackgroundVariant(MaterialTheme.colors)
            // Both ghost entries share this branch, so their countdown fill is transparent, in
            // line with showCountdown returning false for them.
            GHOST, GHOST_ALT -> Color.Transparent
            CASHOUT -> ColorTokens.countdownBackground(MaterialTheme.colors)
            CASHOUT_ALT -> ColorTokens.countdownBackgroundVariant(MaterialTheme.colors)
        }

    /**
     * Pressed colours keep one distinct token per entry, as the normal and selected backgrounds
     * do, unlike the countdown and content getters.
     */
    val backgroundPressedColor: Color
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.primaryBackgroundPressed(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.primaryAltBackgroundPressed(MaterialTheme.colors)
            SECONDARY -> ColorTokens.secondaryBackgroundPressed(MaterialTheme.colors)
            SECONDARY_ALT -> ColorTokens.secondaryAltBackgroundPressed(MaterialTheme.colors)
            TERTIARY -> ColorTokens.tertiaryBackgroundPressed(MaterialTheme.colors)
            TERTIARY_ALT -> ColorTokens.tertiaryAltBackgroundPressed(MaterialTheme.colors)
            GHOST -> ColorTokens.ghostBackgroundPressed(MaterialTheme.colors)
            GHOST_ALT -> ColorTokens.ghostAltBackgroundPressed(MaterialTheme.colors)
            CASHOUT -> ColorTokens.cashoutBackgroundPressed(MaterialTheme.colors)
            CASHOUT_ALT -> ColorTokens.cashoutAltBackgroundPressed(MaterialTheme.colors)
        }

    val backgroundSelectedColor: Color
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.primaryBackgroundSelected(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.primaryAltBackgroundSelected(MaterialTheme.colors)
            SECONDARY -> ColorTokens.secondaryBackgroundSelected(MaterialTheme.colors)
            SECONDARY_ALT -> ColorTokens.secondaryAltBackgroundSelected(MaterialTheme.colors)
            TERTIARY -> ColorTokens.tertiaryBackgroundSelected(MaterialTheme.colors)
            TERTIARY_ALT -> ColorTokens.tertiaryAltBackgroundSelected(MaterialTheme.colors)
            GHOST -> ColorTokens.ghostBackgroundSelected(MaterialTheme.colors)
            GHOST_ALT -> ColorTokens.ghostAltBackgroundSelected(MaterialTheme.colors)
            CASHOUT -> ColorTokens.cashoutBackgroundSelected(MaterialTheme.colors)
            CASHOUT_ALT -> ColorTokens.cashoutAltBackgroundSelected(MaterialTheme.colors)
        }

    /**
     * Content tokens are shared: TERTIARY_ALT and CASHOUT reuse contentOnPrimary and GHOST reuses
     * contentOnPrimaryAlt, so changing one of those tokens recolours several button kinds.
     */
    val contentColor: Color
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.contentOnPrimary(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.contentOnPrimaryAlt(MaterialTheme.colors)
            SECONDARY -> ColorTokens.contentOnSecondary(MaterialTheme.colors)
            SECONDARY_ALT -> ColorTokens.contentOnSecondaryAlt(MaterialTheme.colors)
            TERTIARY -> ColorTokens.contentOnTertiary(MaterialTheme.colors)
            TERTIARY_ALT -> ColorTokens.contentOnPrimary(MaterialTheme.colors)
            GHOST -> ColorTokens.contentOnPrimaryAlt(MaterialTheme.colors)
            GHOST_ALT -> ColorTokens.contentOnGhostAlt(MaterialTheme.colors)
            CASHOUT -> ColorTokens.contentOnPrimary(MaterialTheme.colors)
            CASHOUT_ALT -> ColorTokens.contentOnCashoutAlt(MaterialTheme.colors)
        }

    /**
     * True for the six primary, secondary and tertiary entries. The else branch makes both ghost
     * and both cashout entries unfilled, and a new entry falls to false without a compile error.
     */
    val isFilled: Boolean
        get() = when (this) {
            PRIMARY, PRIMARY_ALT, SECONDARY, SECONDARY_ALT, TERTIARY, TERTIARY_ALT -> true
            else -> false
        }

    /**
     * Builds a two-element list on each read and checks membership; only GHOST and GHOST_ALT give
     * true.
     */
    val isGhost: Boolean
        get() = this in listOf(GHOST, GHOST_ALT)

    /** Ghost types have no fill, so no countdown fill shows on them. */
    fun showCountdown(): Boolean = !isGhost

    /** Ghost types may drop their horizontal padding (see ButtonSpecs.hasHorizontalPadding). */
    fun forcesHorizontalPadding(): Boolean = isGhost
}
