/*
 * Copies a MarketTypeCode's code and label into a MarketTypeFilter, with no other logic.
 */
package com.jaldavex.feature.evleza.data

import app.competition2.MarketTypeFilter
import com.jaldavex.offering.access.api.AccessApiProto.MarketTypeCode

class MarketTypeMapper() {
    fun map(dto: MarketTypeCode): MarketTypeFilter {
        return MarketTypeFilter(dto.code, dto.label)
    }
}
