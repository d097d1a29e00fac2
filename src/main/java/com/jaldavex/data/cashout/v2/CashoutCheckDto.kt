/*
 * Cashout check payload; a missing delay key yields 0, not null.
 */
package com.jaldavex.data.cashout.v2

import com.squareup.moshi.Json

data class CashoutCheckDto(
    @Json(name = "ed")
    val encryptedDate: String? = null,
    @Json(name = "d")
    val delay: Int = 0
)
