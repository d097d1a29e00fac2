/*
 * Builds a domain `Country` from a `CountryDto`'s code and name, in that order.
 */
package address.mapper

import com.jaldavex.address.data.api.dto.CountryDto
import geo.model.Country

public class CountryMapper {
    public fun map(countryDto: CountryDto): Country {
        return Country(
            countryDto.code,
            countryDto.name,
        )
    }
}
