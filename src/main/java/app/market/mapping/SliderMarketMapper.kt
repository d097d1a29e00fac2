/*
 * Maps a slider-layout Market into a MarketGroup.Slider that holds one container for each slider,
 * with one MarketGroup.Single for each slider value. Each value's selections are wrapped in a
 * single row and passed to the layout mapper using the parent market's layout type. The parent
 * market also supplies the cashout and eligibility flags, full name, match id and duration.
 */
package app.market.mapping

import jalvedor.model.EventSliderMarketContainer
import jalvedor.model.MarketGroup
import com.jaldavex.offering.access.api.AccessApiProto.Market
import com.jaldavex.offering.access.api.row

/**
 * Needs only the layout mapper, and it passes false as the suspension flag for every value.
 */
class SliderMarketMapper(
    private val nullableSelectionsMapper: SelectionLayoutMapper,
) {
    /**
     * Every value of a slider reuses the slider's id. Only numericValue, taken from odds, and the
     * selections tell values apart. Null slider or value lists become empty lists, and the default
     * index falls back to zero.
     */
    fun map(dto: Market) = MarketGroup.Slider(
        id = dto.id,
        name = dto.name,
        sliderMarkets = dto.slidersList?.map { slider ->
            EventSliderMarketContainer(
                name = slider.name,
                id = slider.id,
                defaultMarketIndex = slider.defaultIndex,
                markets = slider.sliderValuesList?.map { sliderMarket ->
                    MarketGroup.Single(
                        id = slider.id,
                        isAvailableForCashout = dto.isCashoutable,
                        isAvailableForMultiplus = dto.isEligibleBoost,
                        isPelladexEligible = dto.isPelladexEligible,
                        formattedName = slider.name,
                        rowSelectionsLayout = nullableSelectionsMapper.mapLayout(
                            selections = listOf(
                                row {
                                    // Only this value's selections go into the row, so each Single
                                    // carries exactly one row regardless of how many sliders or
                                    // values exist.
                                    selections += sliderMarket.selectionsList
                                }
                            ),
                            layoutType = dto.layoutType.toOddsContent(),
                            isMarketSuspended = false
                        ),
                        fullName = dto.jalvedorName,
                        matchId = dto.takeIf { it.hasMatchId() }?.matchId,
                        numericValue = sliderMarket.odds,
                        superSubDuration = dto.takeIf { it.hasSuperSubDuration() }?.superSubDuration
                    )
                } ?: emptyList()
            )
        } ?: emptyList()
    )
}
