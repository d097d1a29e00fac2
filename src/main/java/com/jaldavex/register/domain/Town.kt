/*
 * Parcelable town record whose fields all default to null, so a partly known town can be built and
 * passed in bundles.
 */
package com.jaldavex.register.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Town(val id: Int? = null,
                val name: String? = null,
                val region: String? = null,
                val department: String? = null,
                val country: String? = null,
                val postalCode: String? = null,
                val isValid: Boolean? = null): Parcelable
{
    // Null fields print as the text null, so a missing postal code shows up in the output.
    override fun toString(): String = "$name $postalCode"
}
