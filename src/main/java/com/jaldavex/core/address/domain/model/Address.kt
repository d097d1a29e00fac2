package com.jaldavex.core.address.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A postal address: street line, complement (second line), postcode and city.
 */
@Parcelize
data class Address(
    val city: String,
    val complement: String,
    val zipCode: String,
    val street: String,
) : Parcelable {
    val line1: String get() = street
    val line2: String get() = complement
}
