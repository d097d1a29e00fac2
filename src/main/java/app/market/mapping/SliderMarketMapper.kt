package app.market.mapping

import app.extensions.orZero
import jalvedor.model.EventSliderMarketContainer
import jalvedor.model.MarketGroup
import jalvedor.model.MarketGroup.MarketSingle
import com.jaldavex.offering.access.api.AccessApiProto.Market
import com.jaldavex.offering.access.api.matrixSelections

class SliderMarketMapper(
    private val nullableSelectionsMapper: SelectionLayoutMapper,
) {
    /**
     * Every value of a slider reuses the slider's id. Only sliderValue, taken from odds, and the
     * selections tell values apart. Null slider or value lists become empty lists, and value falls
     * back to zero.
     */
    fun map(dto: Market) = MarketGroup.Slider(
        id = dto.id,
        name = dto.name,
        sliders = dto.slidersList?.map { slider ->
            EventSliderMarketContainer(
                title = slider.name,
                identifier = slider.id,
                value = slider.defaultIndex.orZero(),
                eventMarkets = slider.sliderValuesList?.map { sliderMarket ->
                    MarketSingle(
                        id = slider.id,
                        isCashoutable = dto.isCashoutable,
                        isEligibleBoost = dto.isEligibleBoost,
                        isPelladexEligible = dto.isPelladexEligible,
                        mainMarketName = slider.name,
                        selections = nullableSelectionsMapper.mapLayout(
                            selectionsList = listOf(
                                matrixSelections {
                                    // Each value's selections become one matrix row, laid out by
                                    // the parent market's type. matchId stays null when the market
                                    // has none set.
                                    selections += sliderMarket.selectionsList
                                }
                            ),
                            contentType = dto.layoutType.toOddsContent(),
                            replaceDots = false
                        ),
                        jalvedorName = dto.jalvedorName,
                        matchId = dto.takeIf { it.hasMatchId() }?.matchId,
                        sliderValue = sliderMarket.odds,
                        superSubDuration = dto.takeIf { it.hasSuperSubDuration() }?.superSubDuration
                    )
                } ?: emptyList()
            )
        } ?: emptyList()
    )
}
