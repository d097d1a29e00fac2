package com.jaldavex.feature.evleza.data

import app.evleza.MarketTypeFilter
import com.jaldavex.offering.access.api.AccessApiProto.CodeLabel

class MarketTypeMapper() {
    /**
     * Copies code and label unchanged, with no validation or defaults.
     */
    fun map(dto: CodeLabel): MarketTypeFilter {
        return MarketTypeFilter(dto.code, dto.label)
    }
}
