/*
 * Carries one account's profile between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes the fields in a fixed order, and
 * AccountModelCreator.createFromParcel reads them back in that same order, so the two must change
 * together. Each nullable Boolean is stored as a presence int followed, only when present, by a
 * value int.
 */
package com.jaldavex.login.model

import android.os.Parcel
import android.os.Parcelable

data class AccountModel(
    val id: Int,
    val login: String, // The login used to log into the account
    private val externalId: String?,
    val currency: String,
    val language: String,
    private val culture: String,
    private val country: String,
    val segment: String?,
    private val firstLoginCongratulation: Boolean?,
    val firstname: String,
    private val lastLogonDate: String?,
    val isRestrictedAccess: Boolean?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountModel> = AccountModelCreator()
    }

   class AccountModelCreator : Parcelable.Creator<AccountModel> {

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so one shifted read misreads
     * every later field. Each readString()!! throws if null was written for that non-null field.
     */
    override fun createFromParcel(source: Parcel): AccountModel =
        AccountModel(
            id = source.readInt(),
            login = source.readString()!!,
            externalId = source.readString(),
            currency = source.readString()!!,
            language = source.readString()!!,
            culture = source.readString()!!,
            country = source.readString()!!,
            segment = source.readString(),
            firstLoginCongratulation = if (source.readInt() != 0) source.readInt() != 0 else null,
            firstname = source.readString()!!,
            lastLogonDate = source.readString(),
            isRestrictedAccess = if (source.readInt() != 0) source.readInt() != 0 else null
        )

    /**
     * Gives back an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<AccountModel?> = arrayOfNulls(size)
}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order the same as the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(login)
        parcel.writeString(externalId)
        parcel.writeString(currency)
        parcel.writeString(language)
        parcel.writeString(culture)
        parcel.writeString(country)
        parcel.writeString(segment)
        // A null value is written as the single int 0, true as 1 then 1, and false as 1 then 0.
        // The reader consumes the second int only when the first is nonzero.
        if (firstLoginCongratulation != null) {
            parcel.writeInt(1);
            parcel.writeInt(if(firstLoginCongratulation) 1 else 0)
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(firstname)
        parcel.writeString(lastLogonDate)
        // Uses the same presence-flag scheme as firstLoginCongratulation, so null is stored as a
        // single 0.
        if (isRestrictedAccess != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(isRestrictedAccess) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
