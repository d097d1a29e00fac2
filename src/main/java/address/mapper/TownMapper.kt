/*
 * Builds a domain `Town` from a `TownDto`'s name and zip code.
 */
package address.mapper

import com.jaldavex.address.data.api.dto.TownDto
import geo.model.Town

public class TownMapper {
    public fun map(dto: TownDto): Town {
        return Town(
            dto.name,
            dto.zipCode,
        )
    }
}
