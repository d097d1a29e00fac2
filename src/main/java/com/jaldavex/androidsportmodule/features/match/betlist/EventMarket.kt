package com.jaldavex.androidsportmodule.features.match.betlist

import com.jaldavex.androidsportmodule.domain.models.Market
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent

/** One market of an event, as the bet list shows it. */
data class EventMarket(val sportEvent: UiSportEvent, val market: Market)
