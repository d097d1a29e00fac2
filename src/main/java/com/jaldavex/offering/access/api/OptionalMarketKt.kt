/*
 * Returns the market field of EventOrBuilder, or null when unset.
 */
package com.jaldavex.offering.access.api

@get:JvmName("getMarketOrNull")
public inline val EventOrBuilder.marketOrNull: LiveMatchState?
    get() {
        return if (hasMarket()) market else null
    }
