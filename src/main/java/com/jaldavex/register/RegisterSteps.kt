/*
 * Holds the values a user enters across the registration steps, every field mutable and starting
 * unset, and lets the whole set be passed through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and the private constructor reads them back in exactly that order.
 * Adding, removing or reordering a field therefore means changing both sides together, or every
 * later value is read from the wrong position. Android rebuilds instances through the CREATOR
 * companion.
 */
package com.jaldavex.register

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidusermodule.domain.town.Town
import com.jaldavex.register.domain.Country
import app.account.Gender
import com.jaldavex.sdk.secure.ProtectedProperty

data class RegisterSteps(
    var gender: Gender? = null,
    var firstname: String? = null,
    var lastname: String? = null,
    var birthdate: String? = null,
    var username: String? = null,
    var password: ProtectedProperty<String> = ProtectedProperty(null),
    var email: ProtectedProperty<String> = ProtectedProperty(null),
    var phoneNumber: String? = null,
    var address: String? = null,
    var additionalAddress: String? = null,
    var town: Town? = null,
    var birthplaceCountry: Country? = null,
    var birthplaceTown: Town? = null,
    var conditions: Boolean? = null,
    var newsletter: Boolean? = null,
    var referral: String? = null,
    var promotionalCode: String? = null,
    var postCode: String? = null,
    var idNumber: String? = null,
    var nationality: Country? = null
) : Parcelable {

    // Nullable enum, country and boolean values are preceded by an int flag telling whether a value follows.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<ProtectedProperty<String>>(RegisterSteps::class.java.classLoader)!!,
        parcel.readParcelable<ProtectedProperty<String>>(RegisterSteps::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(RegisterSteps::class.java.classLoader),
        if (parcel.readInt() != 0) Country.CREATOR.createFromParcel(parcel) as Country else null,
        parcel.readParcelable(RegisterSteps::class.java.classLoader),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Country.CREATOR.createFromParcel(parcel) as Country else null
    )

    /**
     * Order must mirror the constructor. For example, a null gender writes just 0 and the next
     * value is firstname, while a set gender writes 1 and its enum name, which the reader turns
     * back with Gender.valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            gender?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            writeString(firstname)
            writeString(lastname)
            writeString(birthdate)
            writeString(username)
            // The constructor reads these back with !!, so password and email must always be
            // written as non-null ProtectedProperty objects, even when the wrapped value is null.
            writeParcelable(password, flags)
            writeParcelable(email, flags)
            writeString(phoneNumber)
            writeString(address)
            writeString(additionalAddress)
            // writeParcelable records the class name and handles null on its own, so town needs no
            // presence flag and is restored by readParcelable.
            writeParcelable(town, flags)
            birthplaceCountry?.let {
                writeInt(1)
                // Country is written with its own writeToParcel, which stores no class name or
                // null marker, hence the explicit flag; the reader calls Country.CREATOR directly.
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            writeParcelable(birthplaceTown, flags)
            conditions?.let {
                writeInt(1)
                // A Boolean takes one or two ints: null writes 0, false writes 1 then 0, and true
                // writes 1 then 1.
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            newsletter?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(referral)
            writeString(promotionalCode)
            writeString(postCode)
            writeString(idNumber)
            nationality?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    /**
     * Android looks up the creator through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<RegisterSteps> {
        override fun createFromParcel(parcel: Parcel) = RegisterSteps(parcel)

        override fun newArray(size: Int): Array<RegisterSteps?> = arrayOfNulls(size)
    }
}
