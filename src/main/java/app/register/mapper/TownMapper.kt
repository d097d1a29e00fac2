/*
 * Converts towns between TownDto and geo Town, renaming cityName to name and postalCode to
 * postcode on the way in and the reverse on the way out.
 */
package app.register.mapper

import com.jaldavex.feature.register.data.local.dto.TownDto
import geo.model.Town
import javax.inject.Inject

class TownMapper @Inject constructor() {
    fun toTown(townDto: TownDto) =
        Town(
            name = townDto.cityName,
            postcode = townDto.postalCode,
        )

    fun toTownDto(town: Town) =
        TownDto(
            cityName = town.name,
            postalCode = town.postcode,
        )
}
