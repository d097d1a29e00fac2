/*
 * Copies a BetStatus proto's code and name into a SportCategory's id and name.
 */
package app.offering.item

import app.match2.SportCategory
import com.jaldavex.offering.access.api.AccessApiProto

class CodeNameMapper {
    fun map(dto: AccessApiProto.BetStatus) =
        SportCategory(
            id = dto.code,
            name = dto.name,
        )
}
