/*
 * Holds the data collected during registration (personal details, address, birth place, identity
 * numbers, credentials and marketing choices) as one value that can be passed through an Android
 * Parcel. writeToParcel writes every property in a fixed sequence, and
 * RegisterModelCreator.createFromParcel reads them back in exactly that sequence. Reordering,
 * adding or removing a property on only one side shifts every later read.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the first seven properties have no default, so callers must pass them, even if as null.
 * noId is the only non-null property and defaults to false.
 */
data class RegisterModel(
    val gender: String?,
    val firstName: String?,
    val surname: String?,
    val birthdate: String?,
    val email: String?,
    val conditions: Boolean?,
    val newsletter: Boolean?,
    val address: String? = null,
    val postCode: String? = null,
    val addressComplement: String? = null,
    val town: String? = null,
    val townId: Int? = null,
    val districtId: Long? = null,
    val country: String? = null,
    val professionId: Long? = null,
    val birthCountry: String? = null,
    val birthTown: String? = null,
    val birthTownId: Int? = null,
    val mobileNumber: String? = null,
    val nationality: String? = null,
    val civilId: String? = null,
    val taxId: String? = null,
    val noId: Boolean = false,
    val idNumber: String? = null,
    val userName: String? = null,
    val password: String? = null,
    val securityQuestion: String? = null,
    val securityAnswer: String? = null,
    val introducer: String? = null,
    val promotionalCode: String? = null,
    val partnerNewsletter: Boolean? = null
) : Parcelable {

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(gender)
            writeString(firstName)
            writeString(surname)
            writeString(birthdate)
            writeString(email)
            // Strings skip the flag because writeString already encodes null. Example: true writes
            // 1 then 1, false writes 1 then 0, and null writes a single 0.
            if (conditions != null) {
                writeInt(1)
                writeInt(if (conditions) 1 else 0)
            } else {
                writeInt(0)
            }
            if (newsletter != null) {
                writeInt(1)
                writeInt(if (newsletter) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(address)
            writeString(postCode)
            writeString(addressComplement)
            writeString(town)
            if (townId != null) {
                writeInt(1)
                writeInt(townId)
            } else {
                writeInt(0)
            }
            // The flag is an int but the value is a long, so the reader must call readLong after
            // reading a flag of 1.
            if (districtId != null) {
                writeInt(1)
                writeLong(districtId)
            } else {
                writeInt(0)
            }
            writeString(country)
            if (professionId != null) {
                writeInt(1)
                writeLong(professionId)
            } else {
                writeInt(0)
            }
            writeString(birthCountry)
            writeString(birthTown)
            if (birthTownId != null) {
                writeInt(1)
                writeInt(birthTownId)
            } else {
                writeInt(0)
            }
            writeString(mobileNumber)
            writeString(nationality)
            writeString(civilId)
            writeString(taxId)
            // noId cannot be null, so it takes a single int with no presence flag.
            writeInt(if (noId) 1 else 0)
            writeString(idNumber)
            writeString(userName)
            writeString(password)
            writeString(securityQuestion)
            writeString(securityAnswer)
            writeString(introducer)
            writeString(promotionalCode)
            // This is the last value written, so any new property must be added after it here and
            // at the end of createFromParcel.
            if (partnerNewsletter != null) {
                writeInt(1)
                writeInt(if (partnerNewsletter) 1 else 0)
            } else {
                writeInt(0)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterModel> = RegisterModelCreator()
    }

    class RegisterModelCreator : Parcelable.Creator<RegisterModel> {

        /**
         * Kotlin evaluates arguments in the order they are written, so each flag is read before
         * its value, mirroring writeToParcel. A flag of 0 skips the value read entirely.
         */
        override fun createFromParcel(parcel: Parcel): RegisterModel = parcel.run {
            RegisterModel(
                gender = readString(),
                firstName = readString(),
                surname = readString(),
                birthdate = readString(),
                email = readString(),
                conditions = if (readInt() != 0) readInt() != 0 else null,
                newsletter = if (readInt() != 0) readInt() != 0 else null,
                address = readString(),
                postCode = readString(),
                addressComplement = readString(),
                town = readString(),
                townId = if (readInt() != 0) readInt() else null,
                districtId = if (readInt() != 0) readLong() else null,
                country = readString(),
                professionId = if (readInt() != 0) readLong() else null,
                birthCountry = readString(),
                birthTown = readString(),
                birthTownId = if (readInt() != 0) readInt() else null,
                mobileNumber = readString(),
                nationality = readString(),
                civilId = readString(),
                taxId = readString(),
                noId = readInt() != 0,
                idNumber = readString(),
                userName = readString(),
                password = readString(),
                securityQuestion = readString(),
                securityAnswer = readString(),
                introducer = readString(),
                promotionalCode = readString(),
                partnerNewsletter = if (readInt() != 0) readInt() != 0 else null
            )
        }

        /**
         * Fills the array with nulls so it can be sized before the elements are unparcelled.
         */
        override fun newArray(size: Int): Array<RegisterModel?> = arrayOfNulls(size)
    }
}
