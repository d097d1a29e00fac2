/*
 * Converts a market type code message into a domain filter, keeping code and carrying label over
 * as name.
 */
package app.offering.mappers

import app.competition2.MarketTypeFilter
import com.jaldavex.offering.access.api.AccessApiProto
import javax.inject.Inject

/**
 * Maps MarketTypeCode (AccessAPI) to MarketTypeFilter (domain).
 */
class MarketTypeMapper @Inject constructor() {

    /**
     * Reads only two fields.
     */
    fun map(dto: AccessApiProto.MarketTypeCode): MarketTypeFilter {
        return MarketTypeFilter(
            code = dto.code,
            name = dto.label,
        )
    }
}
