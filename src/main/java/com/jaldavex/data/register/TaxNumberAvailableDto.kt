/*
 * Moshi-read reply telling whether a tax number is available.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class TaxNumberAvailableDto(@Json(name = "isAvailable") val isAvailable: Boolean)
