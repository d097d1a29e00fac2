/*
 * Holds an address, a city and a postal code, each optional and null by default.
 */
package com.jaldavex.androidusermodule.domain.register

data class GooglePlaceAddress(val address: String? = null, val cityName: String? = null, val postalCode: String? = null)
