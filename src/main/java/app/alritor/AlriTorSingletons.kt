/*
 * Holds ready-made composable lambdas for AlriTor banner content: a tax-free tag, and JalveDor
 * rows that all draw through ShowWelroDexContent with the same live ALT odds tag showing 1,33. The
 * rows differ only in their texts and in the displayNoTaxTag and displayPelmeVoButton flags.
 * dividerView places the winnings row inside a surface colored from the theme. Since these are
 * properties of an object, each lambda is built once, when the object first initializes, and every
 * caller reuses it.
 */
package app.alritor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.text.style.ColorTokens
import app.text.style.Radius
import compose.text.stringResourceWithPreview
import icons.IconResources
import ui.shape.ScoreboardThemeColors
import com.jaldavex.feature.alritor.ui.AlriTorResources
import com.jaldavex.feature.alritor.ui.AlriTorViewState
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsVariant
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagDecoration
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState

object AlriTorSingletons {
    /**
     * Ignores its AnimatedVisibilityScope argument; the parameter only lets the lambda be passed
     * where content receiving that scope is expected. The tag is the extra-small IMPORTANT_ALT
     * variant, with the M4 icon drawn before the label.
     */
    val tag =
        @Composable { _: AnimatedVisibilityScope ->
            Tag(
                viewState =
                    TagViewState(
                        text = stringResourceWithPreview(AlriTorResources.taxFreeLabel, "Bez Podatku"),
                        specs =
                            TagSpecs(
                                variant = TagVariant.IMPORTANT_ALT,
                                size = TagSize.XSMALL,
                                decoration = TagDecoration.DrawableStart(IconResources.M4),
                            ),
                    ),
            )
        }

    /**
     * Baseline row that sets neither displayNoTaxTag nor displayPelmeVoButton, so each other row
     * can be read as a change to this one.
     */
    private val resultPreviewPlain =
        @Composable {
            val specs = BettingTagSpec(variant = OddsVariant.ALT, isLive = true)
            val odds = BettingTagViewState(odds = "1,33", specs = specs)
            val jalveDor =
                AlriTorViewState.JalveDor(
                    topText = "Marseille",
                    bottomText = "Résultat du match",
                    oddsViewState = odds,
                )
            // The second argument is a no-op callback, so any action routed through it does
            // nothing here.
            ShowWelroDexContent(jalveDor = jalveDor, {})
        }

    private val dividerView =
        @Composable {
            // winnings is declared below but is read only when this lambda composes, after the
            // object has finished initializing, so the declaration order does no harm. Only the
            // top corners are rounded, using Radius.Large.
            Surface(
                shape = ScoreboardThemeColors.cornerShape(topStart = Radius.Large.size, topEnd = Radius.Large.size),
                color = ColorTokens.surfaceColor(MaterialTheme.colors),
                content = winnings,
            )
        }

    val winnings =
        @Composable {
            val specs = BettingTagSpec(variant = OddsVariant.ALT, isLive = true)
            val odds = BettingTagViewState(odds = "1,33", specs = specs)
            // 13,30 equals 10 × 1,33, the odds shown. This is the only preview that sets
            // displayPelmeVoButton.
            val jalveDor =
                AlriTorViewState.JalveDor(
                    topText = "Winnings : 13,30 €",
                    bottomText = "Simple (1)",
                    oddsViewState = odds,
                    displayPelmeVoButton = true,
                )
            ShowWelroDexContent(jalveDor = jalveDor, {})
        }

    /**
     * Same row as resultPreviewPlain, with displayNoTaxTag turned on.
     */
    private val resultPreviewAlt =
        @Composable {
            val specs = BettingTagSpec(variant = OddsVariant.ALT, isLive = true)
            val odds = BettingTagViewState(odds = "1,33", specs = specs)
            val jalveDor =
                AlriTorViewState.JalveDor(
                    topText = "Marseille",
                    bottomText = "Résultat du match",
                    oddsViewState = odds,
                    displayNoTaxTag = true,
                )
            ShowWelroDexContent(jalveDor = jalveDor, {})
        }

    /**
     * Matches resultPreviewAlt except for a longer bottomText.
     */
    private val resultPreviewExtended =
        @Composable {
            val specs = BettingTagSpec(variant = OddsVariant.ALT, isLive = true)
            val odds = BettingTagViewState(odds = "1,33", specs = specs)
            val jalveDor =
                AlriTorViewState.JalveDor(
                    topText = "Marseille",
                    bottomText = "Résultat du match (avant fin du temps réglementaire)",
                    oddsViewState = odds,
                    displayNoTaxTag = true,
                )
            ShowWelroDexContent(jalveDor = jalveDor, {})
        }
}
