/*
 * Builds the view state for a multiple bet slip from a MultipleState by handing each section to an
 * injected mapper. The no-tax title is built first because whether it is visible also decides how
 * the bonus banner is shown. Selection cards and my-combi cards are mapped as one stack, in which
 * each list's rounded ends depend on whether the other list is empty. The footer receives the
 * filter and missions flags unchanged.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import galsavex.ui.banner.BannerViewStateMapper
import betting2.Visibility
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexMultipleFooterMapper
import javax.inject.Inject
import app.extensions.ListUtils
import app.galsavex.mycombi.MyCombiCardViewStateMapper
import betting4.BetSettings
import app.pelsatro.MultipleState

class MultipleSlipConverter @Inject internal constructor(
    private val multipleCardConverter: SelectionStateMapper,
    private val myCombiCardConverter: MyCombiCardViewStateMapper,
    private val footerConverter: GalsaVexMultipleFooterMapper,
    private val noTaxFrameConverter: MultipleTitleConverter,
    private val bonusBannerConverter: BannerViewStateMapper,
) {

    /**
     * Selections are deduplicated by selection id and my-combis by event id, and distinctBy keeps
     * the first occurrence. Take two selections and one my-combi: the first selection card is top,
     * no selection card is bottom, and the my-combi card gets bottom corners but not top ones.
     * Take two selections and no my-combis: the second selection card becomes the bottom.
     */
    fun convert(
        multipleState: MultipleState,
        settings: BetSettings,
        gameManagerLeagueFilterEnabled: Boolean,
        gameManagerTotals25FilterEnabled: Boolean,
        hotPriceFilterEnabled: Boolean,
        loggedInUserCanUseMissions: Boolean,
    ): GalsaVexMultipleViewState {
        // The bonus banner depends on whether the no-tax frame is shown
        val noTaxBonusFrameState = noTaxFrameConverter.buildTitle(multipleState, settings)
        // The banner receives nextBonus, which is null when no bonus exists, and true only when
        // the title computed above is Visible.
        return GalsaVexMultipleViewState(
            noTaxBonusFrameState = noTaxBonusFrameState,
            multipleCards = ListUtils.mapWithFirstAndLast(
                multipleState.selections.distinctBy { it.selection.id },
            ) { isFirst, isLast, item ->
                multipleCardConverter.toUiModel(
                    selectionState = item,
                    settings = settings,
                    isTop = isFirst,
                    isBottom = isLast && multipleState.myCombis.isEmpty(),
                )
            },
            myCombiCards = ListUtils.mapWithFirstAndLast(
                multipleState.myCombis.distinctBy { it.event.id },
            ) { isFirst, isLast, item ->
                myCombiCardConverter.toViewState(
                    myCombiState = item,
                    settings = settings,
                    topRoundedCorners = isFirst && multipleState.selections.isEmpty(),
                    bottomRoundedCorners = isLast,
                )
            },
            footerViewState = footerConverter.toFooterState(
                multipleState,
                settings,
                gameManagerLeagueFilterEnabled,
                gameManagerTotals25FilterEnabled,
                hotPriceFilterEnabled,
                loggedInUserCanUseMissions,
            ),
            bonusBannerViewState = bonusBannerConverter.toViewState(
                multipleState.multipleWinnings.bonus?.nextBonus,
                multipleState.isDradalor,
                noTaxBonusFrameState is Visibility.Visible<*>,
            ),
        )
    }
}
