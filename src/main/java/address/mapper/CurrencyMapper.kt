/*
 * Builds a domain `Currency` from a `CurrencyDto`, passing `label` for both constructor arguments.
 */
package address.mapper

import com.jaldavex.address.data.api.dto.CurrencyDto
import geo.model.Currency

public class CurrencyMapper {
    public fun map(currencyDto: CurrencyDto): Currency {
        return Currency(
            currencyDto.label,
            currencyDto.label,
        )
    }
}
