/*
 * Maps a tag's variant and size to its concrete look: the variant chooses the background, icon
 * tint and text colors, and the size chooses icon size, padding and text style. Every value is a
 * getter recomputed on each read rather than stored, so equality and copy depend only on the three
 * constructor fields. The color getters are composable because they read MaterialTheme.colors, so
 * they must be read during composition, as Tag does. The size-based getters have no such
 * requirement.
 */
package com.jaldavex.tactics.tags

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tokens.Sizes
import app.text.style.Spacing
import tokens.backgroundBrandSubdued
import tokens.backgroundInformationDefault
import tokens.backgroundInformationStrong
import tokens.backgroundLiveDefault
import tokens.backgroundNegativeDefault
import tokens.backgroundNegativeHoverStrong
import tokens.backgroundNegativeSubdued
import tokens.backgroundPositiveHoverOnStrong
import tokens.backgroundSpecialDefault
import tokens.backgroundSurfaceDefault
import tokens.backgroundSurfaceHoverOnSurface
import tokens.borderBrandDefault
import tokens.borderBrandOnPrimarySubdued
import tokens.borderBrandSoft
import tokens.borderInformationSubdued
import tokens.borderNegativeSubdued
import tokens.buttonActionHoverSecondary
import tokens.iconOnBackgroundHoverOnSurfaceDefault
import tokens.iconPatternActive
import tokens.iconPatternSubdued
import tokens.iconSubduedOnBackgroundHoverOnSurface
import tokens.iconSubduedOnSurfaceDefault
import tokens.iconSubduedOnSurfaceDisabled
import tokens.scoreboardBackgroundDefault
import tokens.scoreboardCasinoSlotBetDefault
import tokens.scoreboardScoreAwayRacingDefault
import tokens.scoreboardScoreHomeDefault
import tokens.scoreboardScoreHomeRacingDefault
import tokens.textBrandStrongDefault
import tokens.textBrandSubdued
import tokens.textDefaultOnSurfacePressed
import tokens.textInformationDefault
import tokens.textInformationStrong
import tokens.textIterationOnIterationSubdued
import tokens.textOnBackgroundHoverOnSurfaceDefault
import tokens.textPositiveDefault
import tokens.textPositiveSubdued
import tokens.textStyle10Eb
import tokens.textStyle12Eb
import tokens.textStyle14Bb
import tokens.textStyle16Bb
import tokens.textSubduedOnSurfaceDisabled

/**
 * The defaults give a POSITIVE, SMALL tag with no decoration. No getter here reads decoration;
 * only Tag uses it, drawing an icon when it is DrawableStart.
 */
data class TagSpecs(
    val type: TagVariant = TagVariant.POSITIVE,
    val size: TagSize = TagSize.SMALL,
    val decoration: TagDecoration = TagDecoration.NoDecoration,
) {

    /**
     * This when has no else branch, so a new variant needs a branch here and in decorationTint and
     * textColor before the code compiles. Six _ALT variants share backgroundSurfaceHoverOnSurface.
     * NEUTRAL_ALT and STRONG_ALT also share their tint and text color, so they look the same.
     */
    val backgroundColor: Color
        @Composable
        get() = when (type) {
            TagVariant.NEUTRAL -> MaterialTheme.colors.backgroundSurfaceDefault
            TagVariant.NEUTRAL_ALT,
            TagVariant.STRONG_ALT,
            TagVariant.POSITIVE_ALT,
            TagVariant.WARNING_ALT,
            TagVariant.NEGATIVE_ALT,
            TagVariant.INFORMATION_ALT,
            -> MaterialTheme.colors.backgroundSurfaceHoverOnSurface
            TagVariant.CANCELLED -> MaterialTheme.colors.borderBrandOnPrimarySubdued
            TagVariant.CANCELLED_ALT -> MaterialTheme.colors.backgroundBrandSubdued
            TagVariant.IMPORTANT_ALT -> MaterialTheme.colors.textIterationOnIterationSubdued
            TagVariant.STRONG -> MaterialTheme.colors.textBrandStrongDefault
            TagVariant.POSITIVE -> MaterialTheme.colors.borderBrandDefault
            TagVariant.POSITIVE_SOFT,
            TagVariant.POSITIVE_SOFT_ALT,
            -> MaterialTheme.colors.borderBrandSoft
            TagVariant.WARNING -> MaterialTheme.colors.backgroundInformationStrong
            TagVariant.NEGATIVE -> MaterialTheme.colors.backgroundNegativeDefault
            TagVariant.IMPORTANT -> MaterialTheme.colors.iconSubduedOnSurfaceDefault
            TagVariant.INFORMATION -> MaterialTheme.colors.textInformationStrong
            // SCORE and SCORE_ALT share this background, their tint and their text color, so the
            // two render identically. The same holds for CASHOUT and CASHOUT_ALT, and for
            // POSITIVE_SOFT and POSITIVE_SOFT_ALT.
            TagVariant.SCORE,
            TagVariant.SCORE_ALT,
            -> MaterialTheme.colors.scoreboardBackgroundDefault
            TagVariant.CASHOUT,
            TagVariant.CASHOUT_ALT,
            -> MaterialTheme.colors.buttonActionHoverSecondary
        }

    /**
     * Tag reads this only when it draws a DrawableStart icon. Example: CANCELLED_ALT is tinted
     * with iconSubduedOnSurfaceDisabled, the same as NEUTRAL, even though its background differs.
     */
    @get:Composable
    val decorationTint: Color
        get() = when (type) {
            TagVariant.NEUTRAL,
            TagVariant.CANCELLED_ALT,
            -> MaterialTheme.colors.iconSubduedOnSurfaceDisabled
            TagVariant.NEUTRAL_ALT,
            TagVariant.STRONG_ALT,
            -> MaterialTheme.colors.iconSubduedOnBackgroundHoverOnSurface
            TagVariant.POSITIVE_ALT,
            TagVariant.POSITIVE_SOFT,
            TagVariant.POSITIVE_SOFT_ALT,
            -> MaterialTheme.colors.backgroundPositiveHoverOnStrong
            TagVariant.WARNING_ALT -> MaterialTheme.colors.borderInformationSubdued
            TagVariant.NEGATIVE_ALT -> MaterialTheme.colors.backgroundNegativeHoverStrong
            TagVariant.INFORMATION_ALT -> MaterialTheme.colors.iconPatternSubdued
            TagVariant.IMPORTANT_ALT -> MaterialTheme.colors.iconPatternActive
            TagVariant.CANCELLED -> MaterialTheme.colors.textBrandSubdued
            // textColor gives these six variants the same token for the label, so their icon and
            // label match in color.
            TagVariant.STRONG,
            TagVariant.WARNING,
            TagVariant.SCORE,
            TagVariant.SCORE_ALT,
            TagVariant.CASHOUT,
            TagVariant.CASHOUT_ALT,
            -> MaterialTheme.colors.iconOnBackgroundHoverOnSurfaceDefault
            TagVariant.POSITIVE -> MaterialTheme.colors.scoreboardScoreHomeRacingDefault
            TagVariant.NEGATIVE -> MaterialTheme.colors.scoreboardScoreAwayRacingDefault
            TagVariant.IMPORTANT -> MaterialTheme.colors.backgroundNegativeSubdued
            TagVariant.INFORMATION -> MaterialTheme.colors.scoreboardCasinoSlotBetDefault
        }

    /**
     * Gives the label color for each variant. For the default POSITIVE this is textPositiveDefault
     * over a borderBrandDefault background.
     */
    @get:Composable
    val textColor: Color
        get() = when (type) {
            TagVariant.NEUTRAL,
            TagVariant.CANCELLED_ALT,
            -> MaterialTheme.colors.textSubduedOnSurfaceDisabled
            TagVariant.NEUTRAL_ALT,
            TagVariant.STRONG_ALT,
            -> MaterialTheme.colors.textOnBackgroundHoverOnSurfaceDefault
            TagVariant.POSITIVE_ALT,
            TagVariant.POSITIVE_SOFT,
            TagVariant.POSITIVE_SOFT_ALT,
            -> MaterialTheme.colors.textPositiveSubdued
            TagVariant.WARNING_ALT -> MaterialTheme.colors.scoreboardScoreHomeDefault
            TagVariant.NEGATIVE_ALT -> MaterialTheme.colors.borderNegativeSubdued
            TagVariant.INFORMATION_ALT -> MaterialTheme.colors.textInformationDefault
            TagVariant.IMPORTANT_ALT -> MaterialTheme.colors.backgroundSpecialDefault
            TagVariant.CANCELLED -> MaterialTheme.colors.textDefaultOnSurfacePressed
            // IMPORTANT is in this group for its label, but its icon tint in decorationTint is
            // backgroundNegativeSubdued.
            TagVariant.STRONG,
            TagVariant.WARNING,
            TagVariant.IMPORTANT,
            TagVariant.SCORE,
            TagVariant.SCORE_ALT,
            TagVariant.CASHOUT,
            TagVariant.CASHOUT_ALT,
            -> MaterialTheme.colors.iconOnBackgroundHoverOnSurfaceDefault
            TagVariant.POSITIVE -> MaterialTheme.colors.textPositiveDefault
            TagVariant.NEGATIVE -> MaterialTheme.colors.backgroundLiveDefault
            TagVariant.INFORMATION -> MaterialTheme.colors.backgroundInformationDefault
        }

    /**
     * Tag uses this value as the width and height of the leading icon. XSMALL gives Sizes.Xsmall,
     * and the other three sizes all give Sizes.Small. It is not composable, so it can be read
     * outside composition.
     */
    val verticalPadding
        get() = when (size) {
            TagSize.XSMALL -> Sizes.Xsmall.dp
            TagSize.SMALL,
            TagSize.XLARGE,
            TagSize.LARGE,
            -> Sizes.Small.dp
        }

    /**
     * Tag applies this as the row's vertical inset. XSMALL, SMALL and XLARGE share
     * Spacing.Xxxsmall, but LARGE drops to 0.dp, so a LARGE tag's height comes only from its text
     * and icon.
     */
    val horizontalPadding: Dp
        get() = when (size) {
            TagSize.XSMALL,
            TagSize.SMALL,
            TagSize.XLARGE,
            -> Spacing.Xxxsmall.dp
            TagSize.LARGE -> 0.dp
        }

    /**
     * Unlike the padding getters, where sizes share values, each of the four sizes has its own
     * text style. The default SMALL gets textStyle12Eb.
     */
    val textStyle
        get() = when (size) {
            TagSize.XSMALL -> textStyle10Eb
            TagSize.SMALL -> textStyle12Eb
            TagSize.XLARGE -> textStyle16Bb
            TagSize.LARGE -> textStyle14Bb
        }
}
