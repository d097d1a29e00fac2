/*
 * Groups a default country with the full lists of countries and currencies offered, as one
 * immutable value.
 */
package com.jaldavex.androidusermodule.domain.register

import com.jaldavex.androidusermodule.domain.user.model.register.Country
import com.jaldavex.androidusermodule.domain.user.model.register.Currency

data class CountryCurrencyResponse(
    val defaultCountry: Country,
    val countries: List<Country>,
    val currencies: List<Currency>
)
