package app.market.mapping

import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType

/** How a market lays its selections out, as the market mappers pick their model by it. */
enum class OddsContent {
    UNSPECIFIED,
    SIMPLE_MARKET,
    MATRIX,
    SPLIT_CARD,
    GROUP,
    SPACED_BLOCKS,
    MULTI_CHOICE,
    TABS,
    SLIDER,
}

/** The layout of a market of the offering; an unknown layout is UNSPECIFIED. */
fun MarketLayoutType.toOddsContent(): OddsContent = when (this) {
    MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET -> OddsContent.SIMPLE_MARKET
    MarketLayoutType.MARKET_LAYOUT_TYPE_MATRIX -> OddsContent.MATRIX
    MarketLayoutType.MARKET_LAYOUT_TYPE_SPLIT_CARD -> OddsContent.SPLIT_CARD
    MarketLayoutType.MARKET_LAYOUT_TYPE_GROUP -> OddsContent.GROUP
    MarketLayoutType.MARKET_LAYOUT_TYPE_SPACED_BLOCK -> OddsContent.SPACED_BLOCKS
    MarketLayoutType.MARKET_LAYOUT_TYPE_MULTI_CHOICE -> OddsContent.MULTI_CHOICE
    MarketLayoutType.MARKET_LAYOUT_TYPE_TABS -> OddsContent.TABS
    MarketLayoutType.MARKET_LAYOUT_TYPE_SLIDER -> OddsContent.SLIDER
    MarketLayoutType.MARKET_LAYOUT_TYPE_UNSPECIFIED, MarketLayoutType.UNRECOGNIZED -> OddsContent.UNSPECIFIED
}
