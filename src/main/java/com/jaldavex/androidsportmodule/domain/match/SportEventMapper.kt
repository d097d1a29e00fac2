/*
 * Extension functions that sort an event's markets in place, by position and then within each
 * market, and return the same event so calls can chain.
 */
@file:JvmName("SportEventMapper")

package com.jaldavex.androidsportmodule.domain.match

import com.jaldavex.androidsportmodule.domain.models.Market
import com.jaldavex.androidsportmodule.domain.models.SportEvent

fun SportEvent.sortMarket(): SportEvent {
    // Null or single-market lists are left as they are.
    if (this.markets != null && this.markets!!.size > 1)
        this.markets!!.sortBy { it.position }

    return this
}

fun SportEvent.sortMarketSelections(): SportEvent {
    this.markets?.forEach { market: Market ->
        market.sortSelectionWithColumnsAndLines()
    }

    return this
}
