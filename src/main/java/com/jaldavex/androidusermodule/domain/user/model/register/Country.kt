/*
 * Holds a country record whose fields are all nullable and carries it across Android parcel
 * boundaries. writeToParcel writes the fields in one fixed order, and CREATOR.createFromParcel
 * reads them back in that same order. Each Int or Boolean field is preceded by a 1/0 presence
 * flag, and booleans travel as ints. The names list goes as a flag, then its size, then each
 * RegisterCountryName in turn. matches and toString both work from name, for case-insensitive
 * lookup and display text.
 */
package com.jaldavex.androidusermodule.domain.user.model.register

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class Country(
        val code: String? = null,
        val isoCode: String? = null,
        val name: String? = null,
        val currency: String? = null,
        val timeZone: Int? = null,
        val phoneCode: String? = null,
        val ibanLenght: Int? = null,
        val isAllowed: Boolean? = null,
        val status: Int? = null,
        val application: String? = null,
        val siteCode: String? = null,
        val isDefaultTranslation: Boolean? = null,
        val languageCode: String? = null,
        val isIbanAuthorized: Boolean? = null,
        val isReferralBonusBanned: Boolean? = null,
        val names: List<RegisterCountryName>? = null
) : Parcelable {

    /**
     * The write order here must match the read order in CREATOR. Adding, removing or reordering a
     * field on only one side shifts every later read, so those reads return wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.code)
        parcel.writeString(this.isoCode)
        parcel.writeString(this.name)
        parcel.writeString(this.currency)
        // Presence flag: a timeZone of 3 writes 1 then 3, while null writes only 0. The reader
        // therefore consumes a second int only when the flag is non-zero.
        if (this.timeZone != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.timeZone!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.phoneCode)
        if (this.ibanLenght != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.ibanLenght!!)
        } else {
            parcel.writeInt(0)
        }
        if (this.isAllowed != null) {
            parcel.writeInt(1)
            // A Boolean is encoded as an int, true as 1 and false as 0, after its own presence
            // flag.
            parcel.writeInt(if (this.isAllowed!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.status != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.status!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.application)
        parcel.writeString(this.siteCode)
        if (this.isDefaultTranslation != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isDefaultTranslation!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.languageCode)
        if (this.isIbanAuthorized != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isIbanAuthorized!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.isReferralBonusBanned != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isReferralBonusBanned!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // With two names this writes 1, then 2, then the two strings of each name. An empty list
        // writes 1 then 0, so it reads back as an empty list rather than null.
        if (this.names != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.names!!.size)
            for (name in this.names!!) {
                // Each entry writes exactly two strings, which CREATOR reads back through
                // RegisterCountryName.CREATOR.
                name.writeToParcel(parcel, 0)
            }

        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    /**
     * Lowercases both sides with the device's default locale. A null name compares null with a
     * non-null string, so it never matches.
     */
    fun matches(text: String) = name?.lowercase(Locale.getDefault()) == text.lowercase(Locale.getDefault())
    /**
     * Yields name, or an empty string when name is null, wherever the object is rendered as text.
     */
    override fun toString(): String {
        return name ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                // The arguments are positional, so their order must follow both the constructor's
                // parameter order and the write order.
                return Country(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) {
                            // When listSize is 0, the range 1..0 is empty and the loop adds
                            // nothing.
                            val listSize = parcel.readInt()
                            val list = ArrayList<RegisterCountryName>(listSize)
                            for (x in 1..listSize) {
                                list.add(RegisterCountryName.CREATOR.createFromParcel(parcel))
                            }
                            list
                        } else null
                )
            }

            // Returns an array of nulls of the requested size, as the Creator contract requires.
            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }
}
