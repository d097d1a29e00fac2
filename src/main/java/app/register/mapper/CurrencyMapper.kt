/*
 * Converts currencies between CurrencyDto and the geo Currency model by copying code and label
 * both ways, so a round trip gives back equal field values.
 */
package app.register.mapper

import com.jaldavex.feature.register.data.local.dto.CurrencyDto
import geo.model.Currency
import javax.inject.Inject

class CurrencyMapper @Inject constructor() {
    fun toCurrency(currencyDto: CurrencyDto) =
        Currency(
            code = currencyDto.code,
            label = currencyDto.label,
        )

    fun toCurrencyDto(currency: Currency) = CurrencyDto(
            code = currency.code,
            label = currency.label,
        )
}
