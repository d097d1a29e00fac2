/*
 * Produces the no-tax frame title as a Visibility. It is Visible with a styled annotated string
 * when the winnings carry a no-tax-on-stake bonus and the settings require a minimum of exactly
 * two selections; otherwise it is Gone. The title text is read from resources, uppercased, and
 * repeated four times, alternating stroke and fill tags.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import colors.ColorResIds
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import betting4.BetSettings
import app.text.style.TextStyles
import betting2.Visibility
import app.pelsatro.MultipleState

internal class MultipleTitleConverter @Inject constructor(
    @ApplicationContext private val appContext: Context,
) {
    /**
     * The string is loaded and uppercased even when the result is Gone. When noTaxOnStakeSettings
     * is null, the comparison is against null, so the result is Gone. A minimum of 3 also gives
     * Gone.
     */
    fun buildTitle(multipleState: MultipleState, settings: BetSettings): Visibility =
        appContext.getString(GalsaVexStrings.noTaxFrameTitle).uppercase()
            .let { title ->
                if (multipleState.multipleWinnings.hasNoTaxOnStakeBonus && settings.noTaxOnStakeSettings?.minimumSelectionCount == 2) {
                    // Stroke-tagged copies get the text style, the colour and a width-3 stroke
                    // with round joins, so they render as outlines. Fill-tagged copies get the
                    // same style and colour with no stroke, so they render solid. Every copy,
                    // including the last, is followed by two spaces.
                    Visibility.Visible(
                        AnnotatedStringState(
                            "<stroke>$title</stroke>  <fill>$title</fill>  <stroke>$title</stroke>  <fill>$title</fill>  ",
                            mutableListOf<Pair<ContentMarker, UiStyle?>>(
                                ContentMarker.TagMarker("stroke") to UiStyle.TextUiStyle(TextStyles.textStyle28Ea),
                                ContentMarker.TagMarker("stroke") to UiStyle.ColorUiStyle(appContext.getColor(ColorResIds.noTaxFrameColor)),
                                ContentMarker.TagMarker("stroke") to UiStyle.StrokeStyle(Stroke(3f, miter = 10f, join = StrokeJoin.Round)),

                                ContentMarker.TagMarker("fill") to UiStyle.TextUiStyle(TextStyles.textStyle28Ea),
                                ContentMarker.TagMarker("fill") to UiStyle.ColorUiStyle(appContext.getColor(ColorResIds.noTaxFrameColor)),
                            ),
                        ),
                    )
                } else Visibility.Gone
            }

    companion object
}
