/*
 * Maps each icon button variant to theme colour tokens for its content, its background at rest,
 * pressed and selected, and its loader. All five getters read MaterialTheme.colors, so they are
 * @Composable, can only be read during composition and follow the current theme. Each getter is an
 * exhaustive when over the twelve entries, so a new entry needs a branch in all five. The entries
 * pair up as a name and its ALT form, and the ALT form usually takes a different token from its
 * partner.
 */
package com.jaldavex.tactics.buttons

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

/**
 * Four non-ghost and eight ghost entries; the ghost entries share background, pressed and selected
 * tokens among themselves, as the getters below show.
 */
enum class IconButtonType {
    PRIMARY, PRIMARY_ALT, TERTIARY, TERTIARY_ALT, GHOST_PRIMARY, GHOST_PRIMARY_ALT, GHOST_SECONDARY, GHOST_SECONDARY_ALT, GHOST_TERTIARY, GHOST_TERTIARY_ALT, GHOST_DEFAULT_ICON_ONLY, GHOST_DEFAULT_ICON_ONLY_ALT;

    /**
     * Nullable only for the two icon-only ghost variants; every other entry resolves to a content
     * token. Among the plain entries, TERTIARY and GHOST_SECONDARY share tertiaryContent, and
     * PRIMARY_ALT and GHOST_PRIMARY share primaryAltContent.
     */
    val contentColor: Color?
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.primaryContent(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.primaryAltContent(MaterialTheme.colors)
            TERTIARY -> ColorTokens.tertiaryContent(MaterialTheme.colors)
            // TERTIARY_ALT takes primaryContent, the same token as PRIMARY, GHOST_PRIMARY_ALT and
            // GHOST_SECONDARY_ALT, not a tertiary token.
            TERTIARY_ALT -> ColorTokens.primaryContent(MaterialTheme.colors)
            GHOST_PRIMARY -> ColorTokens.primaryAltContent(MaterialTheme.colors)
            GHOST_PRIMARY_ALT -> ColorTokens.primaryContent(MaterialTheme.colors)
            GHOST_SECONDARY -> ColorTokens.tertiaryContent(MaterialTheme.colors)
            GHOST_SECONDARY_ALT -> ColorTokens.primaryContent(MaterialTheme.colors)
            GHOST_TERTIARY -> ColorTokens.ghostTertiaryContent(MaterialTheme.colors)
            GHOST_TERTIARY_ALT -> ColorTokens.ghostTertiaryAltContent(MaterialTheme.colors)
            // These two give no content colour, so readers of contentColor must handle null;
            // loadingColor, by contrast, gives them real tokens.
            GHOST_DEFAULT_ICON_ONLY, GHOST_DEFAULT_ICON_ONLY_ALT -> null
        }

    /**
     * Non-ghost variants each have their own background token. All six ghost variants collapse
     * onto two tokens, picked only by whether the name ends in ALT.
     */
    val backgroundColor: Color
        @Composable get() = when (this) {
            // Computed on every access with nothing cached, so a theme change is picked up on the
            // next read.
            PRIMARY -> ColorTokens.primaryButtonBackground(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.primaryAltButtonBackground(MaterialTheme.colors)
            TERTIARY -> ColorTokens.tertiaryButtonBackground(MaterialTheme.colors)
            TERTIARY_ALT -> ColorTokens.tertiaryAltButtonBackground(MaterialTheme.colors)
            GHOST_PRIMARY -> ColorTokens.ghostButtonBackground(MaterialTheme.colors)
            GHOST_PRIMARY_ALT -> ColorTokens.ghostAltButtonBackground(MaterialTheme.colors)
            GHOST_SECONDARY -> ColorTokens.ghostButtonBackground(MaterialTheme.colors)
            GHOST_SECONDARY_ALT -> ColorTokens.ghostAltButtonBackground(MaterialTheme.colors)
            GHOST_TERTIARY -> ColorTokens.ghostButtonBackground(MaterialTheme.colors)
            GHOST_TERTIARY_ALT -> ColorTokens.ghostAltButtonBackground(MaterialTheme.colors)
            GHOST_DEFAULT_ICON_ONLY -> ColorTokens.ghostButtonBackground(MaterialTheme.colors)
            GHOST_DEFAULT_ICON_ONLY_ALT -> ColorTokens.ghostAltButtonBackground(MaterialTheme.colors)
        }

    /**
     * The same ALT split as backgroundColor applies, with one exception. GHOST_PRIMARY has a
     * dedicated pressed token, while every other ghost variant uses ghostButtonPressed or
     * ghostAltButtonPressed.
     */
    val backgroundPressedColor: Color
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.primaryButtonPressed(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.primaryAltButtonPressed(MaterialTheme.colors)
            TERTIARY -> ColorTokens.tertiaryButtonPressed(MaterialTheme.colors)
            TERTIARY_ALT -> ColorTokens.tertiaryAltButtonPressed(MaterialTheme.colors)
            GHOST_PRIMARY -> ColorTokens.ghostPrimaryButtonPressed(MaterialTheme.colors)
            GHOST_PRIMARY_ALT -> ColorTokens.ghostAltButtonPressed(MaterialTheme.colors)
            GHOST_SECONDARY -> ColorTokens.ghostButtonPressed(MaterialTheme.colors)
            GHOST_SECONDARY_ALT -> ColorTokens.ghostAltButtonPressed(MaterialTheme.colors)
            GHOST_TERTIARY -> ColorTokens.ghostButtonPressed(MaterialTheme.colors)
            GHOST_TERTIARY_ALT -> ColorTokens.ghostAltButtonPressed(MaterialTheme.colors)
            GHOST_DEFAULT_ICON_ONLY -> ColorTokens.ghostButtonPressed(MaterialTheme.colors)
            GHOST_DEFAULT_ICON_ONLY_ALT -> ColorTokens.ghostAltButtonPressed(MaterialTheme.colors)
        }

    /**
     * Follows the same layout as backgroundPressedColor. GHOST_PRIMARY alone among ghost variants
     * has a dedicated selected token, and the rest split on the ALT suffix.
     */
    val backgroundSelectedColor: Color
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.primaryButtonSelected(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.primaryAltButtonSelected(MaterialTheme.colors)
            TERTIARY -> ColorTokens.tertiaryButtonSelected(MaterialTheme.colors)
            TERTIARY_ALT -> ColorTokens.tertiaryAltButtonSelected(MaterialTheme.colors)
            GHOST_PRIMARY -> ColorTokens.ghostPrimaryButtonSelected(MaterialTheme.colors)
            GHOST_PRIMARY_ALT -> ColorTokens.ghostAltButtonSelected(MaterialTheme.colors)
            GHOST_SECONDARY -> ColorTokens.ghostButtonSelected(MaterialTheme.colors)
            GHOST_SECONDARY_ALT -> ColorTokens.ghostAltButtonSelected(MaterialTheme.colors)
            GHOST_TERTIARY -> ColorTokens.ghostButtonSelected(MaterialTheme.colors)
            GHOST_TERTIARY_ALT -> ColorTokens.ghostAltButtonSelected(MaterialTheme.colors)
            GHOST_DEFAULT_ICON_ONLY -> ColorTokens.ghostButtonSelected(MaterialTheme.colors)
            GHOST_DEFAULT_ICON_ONLY_ALT -> ColorTokens.ghostAltButtonSelected(MaterialTheme.colors)
        }

    /**
     * Matches contentColor entry for entry except for the icon-only pair, which here get
     * tertiaryContent and primaryContent instead of null, so every entry has a loader colour. For
     * example GHOST_DEFAULT_ICON_ONLY_ALT yields primaryContent, the same as GHOST_SECONDARY_ALT.
     */
    val loadingColor: Color
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.primaryContent(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.primaryAltContent(MaterialTheme.colors)
            TERTIARY -> ColorTokens.tertiaryContent(MaterialTheme.colors)
            TERTIARY_ALT -> ColorTokens.primaryContent(MaterialTheme.colors)
            GHOST_PRIMARY -> ColorTokens.primaryAltContent(MaterialTheme.colors)
            GHOST_PRIMARY_ALT -> ColorTokens.primaryContent(MaterialTheme.colors)
            GHOST_SECONDARY -> ColorTokens.tertiaryContent(MaterialTheme.colors)
            GHOST_SECONDARY_ALT -> ColorTokens.primaryContent(MaterialTheme.colors)
            GHOST_TERTIARY -> ColorTokens.ghostTertiaryContent(MaterialTheme.colors)
            GHOST_TERTIARY_ALT -> ColorTokens.ghostTertiaryAltContent(MaterialTheme.colors)
            // Pairs with GHOST_SECONDARY: both take tertiaryContent here, and their ALT forms both
            // take primaryContent.
            GHOST_DEFAULT_ICON_ONLY -> ColorTokens.tertiaryContent(MaterialTheme.colors)
            GHOST_DEFAULT_ICON_ONLY_ALT -> ColorTokens.primaryContent(MaterialTheme.colors)
        }
}
