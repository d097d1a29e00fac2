/*
 * Holds a country record with mostly nullable fields and an optional district list, and moves it
 * through a Parcel. writeToParcel and CREATOR handle the fields in one fixed order, so any field
 * that is added, removed or moved must change in both the same way. toString yields the name so
 * the object can be displayed directly, and matchesName compares text against that name.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val countryCode: String? = null,
    val dialCode: String? = null,
    val name: String? = null,
    private val iso: String? = null,
    private val regionId: Int? = null,
    private val region: String? = null,
    private val priority: Int? = null,
    private val popular: Boolean? = null,
    private val order: Int? = null,
    private val flag: String? = null,
    private val flagUrl: String? = null,
    private val enabled: Boolean? = null,
    private val locale: String? = null,
    private val active: Boolean? = null,
    private val visible: Boolean? = null,
    val districts: List<RegisterCountryName>? = null
) : Parcelable {

    /**
     * When name is null this never matches, because text is non-null and equals with ignoreCase
     * only returns true for two nulls.
     */
    fun matchesName(text: String): Boolean = text.equals(name, ignoreCase = true)

    override fun toString(): String {
        // An unnamed country shows as an empty string rather than the text "null".
        return name ?: ""
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable non-string values are preceded by a presence flag
        parcel.writeString(countryCode)
        parcel.writeString(dialCode)
        parcel.writeString(name)
        parcel.writeString(iso)
        // Int and Boolean fields take two ints when set and one int when null. Strings go through
        // writeString, which accepts null directly.
        parcel.writeInt(if (regionId != null) 1 else 0)
        if (regionId != null) parcel.writeInt(regionId)
        parcel.writeString(region)
        parcel.writeInt(if (priority != null) 1 else 0)
        if (priority != null) parcel.writeInt(priority)
        parcel.writeInt(if (popular != null) 1 else 0)
        if (popular != null) parcel.writeInt(if (popular) 1 else 0)
        parcel.writeInt(if (order != null) 1 else 0)
        if (order != null) parcel.writeInt(order)
        parcel.writeString(flag)
        parcel.writeString(flagUrl)
        parcel.writeInt(if (enabled != null) 1 else 0)
        if (enabled != null) parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(locale)
        parcel.writeInt(if (active != null) 1 else 0)
        if (active != null) parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (visible != null) 1 else 0)
        if (visible != null) parcel.writeInt(if (visible) 1 else 0)
        // A list of two districts writes 1, then 2, then each entry. A null list writes only 0,
        // which differs from an empty list, which writes 1 then 0.
        parcel.writeInt(if (districts != null) 1 else 0)
        if (districts != null) {
            parcel.writeInt(districts.size)
            for (i in districts) {
                // Each district writes its own fields inline in the same parcel, so
                // RegisterCountryName.CREATOR must read back exactly what this writes.
                i.writeToParcel(parcel, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        @Suppress("complexity.ComplexMethod")
        override fun createFromParcel(parcel: Parcel): Country {
            // Reads must follow the write order exactly. One step out of place shifts every later
            // value.
            val countryCode = parcel.readString()
            val dialCode = parcel.readString()
            val name = parcel.readString()
            val iso = parcel.readString()
            // The presence flag is read first, and the value only if that flag was nonzero,
            // mirroring the writer.
            val regionId = if (parcel.readInt() != 0) parcel.readInt() else null
            val region = parcel.readString()
            val priority = if (parcel.readInt() != 0) parcel.readInt() else null
            val popular = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val order = if (parcel.readInt() != 0) parcel.readInt() else null
            val flag = parcel.readString()
            val flagUrl = parcel.readString()
            val enabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val locale = parcel.readString()
            val active = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val visible = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val districts: List<RegisterCountryName>? = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                mutableListOf<RegisterCountryName>().apply {
                    // When count is 0 the range 1..count is empty, so this yields an empty list
                    // rather than null.
                    for (i in 1..count) {
                        add(RegisterCountryName.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null
            return Country(
                countryCode = countryCode,
                dialCode = dialCode,
                name = name,
                iso = iso,
                regionId = regionId,
                region = region,
                priority = priority,
                popular = popular,
                order = order,
                flag = flag,
                flagUrl = flagUrl,
                enabled = enabled,
                locale = locale,
                active = active,
                visible = visible,
                districts = districts
            )
        }

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
