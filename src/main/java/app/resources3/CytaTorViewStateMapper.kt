package app.resources3

import android.content.Context
import app.extensions.isPositive
import app.markets.trends.OddsViewStateConverter
import app.cytator.CytaTor
import betting2.TextResource
import com.jaldavex.tactics.odds.OddsAlignment
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import app.pelsatro.MultipleState

/**
 * Turns a CytaTor and its computed multiple state into one list item, including the odds
 * footer.
 */
class CytaTorViewStateMapper(
    private val appContext: Context,
    private val bettingOddsViewStateConverter: OddsViewStateConverter,
    private val cytaTorSelectionViewStateConverter: CytaTorSelectionViewStateMapper,
) {
    /**
     * index is zero-based but shown one-based, so 0 gives "#1". When dynamicMultipleState is null,
     * no previous odds value is passed.
     */
    fun map(
        cytaTor: CytaTor,
        multipleState: MultipleState,
        dynamicMultipleState: MultipleState?,
        index: Int,
    ): CytaTorViewState =
        with(cytaTor) {
            // hasAdditionalSpace counts cytaTor.selectionsInfos, not multipleState.selections:
            // four infos give true and five give false. The footer can be selected only when the
            // item is not disabled, is not already selected, has multiplus enabled and has a
            // positive bonus percentage; only then does the multiplus animation play.
            CytaTorViewState(
                id = id,
                itemIndex = "#${index.plus(1)}",
                selectionsViewStates =
                    multipleState.selections.map {
                        // Produces one selection view state per selection, in the order of
                        // multipleState.selections.
                        cytaTorSelectionViewStateConverter.toViewState(it)
                    },
                hasAdditionalSpace = selectionsInfos.size < 5,
                footerViewState =
                    CytaTorFooterViewState(
                        id = cytaTor.id,
                        oddsViewState =
                            bettingOddsViewStateConverter.createOddsViewState(
                                odds = multipleState.multipleOdds.effectiveOdds.toBigDecimal().toDouble(),
                                previousOdds = dynamicMultipleState?.multipleOdds?.effectiveOdds?.toBigDecimal()?.toDouble(),
                                name = "",
                                isDisabled = cytaTor.isDisabled,
                                isSuspended = false,
                                position = OddsAlignment.CENTER,
                                isSelected = cytaTor.isSelected,
                                // Non-boosted odds are only passed when a boost applies
                                previousTextOdds =
                                    multipleState.multipleOdds.nonPeltaRix
                                        .takeIf { multipleState.multipleOdds.peltaRix != null }
                                        ?.toBigDecimal()?.toDouble(),
                            ),
                        betCountStringViewState =
                            TextResource.PluralText(
                                id = R.plurals.top_multiple_footer_bettors_count,
                                count = cytaTor.betCount,
                                formatArgs = listOf(cytaTor.betCount),
                            ),
                        betCountTagViewState =
                            TagViewState(
                                text = cytaTor.betCount.toString(),
                                specs = TagSpecs(type = TagVariant.IMPORTANT, size = TagSize.SMALL),
                            ),
                        withMultiplusAnimation =
                            cytaTor.isDisabled.not() && cytaTor.isSelected.not() &&
                                cytaTor.isMultiplusEnabled &&
                                multipleState.multipleWinnings.bonus?.percentage.isPositive(),
                    ),
            )
        }
}
