/*
 * Copies a bet response's reference, placement date and version into a BetReference, and marks it
 * as a system bet whenever systemInfo is present at all.
 */
package app.bet.mapping

import app.bet.model.BetReference
import com.jaldavex.core.bet.data.api.dto.BetResponseDto

class BetReferenceMapper {

    fun toReference(dto: BetResponseDto): BetReference {
        with(dto) {
            return BetReference(
                reference = betReference,
                date = placedDateUTC,
                isSystem = systemInfo != null,
                version = version,
            )
        }
    }
}
