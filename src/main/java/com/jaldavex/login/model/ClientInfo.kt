/*
 * Carries three identifying strings through a Parcel. writeToParcel and
 * ClientInfoCreator.createFromParcel handle them in the order application, channel, universe.
 */
package com.jaldavex.login.model

import android.os.Parcel
import android.os.Parcelable

data class ClientInfo(
    private val application: String,
    private val channel: String,
    private val universe: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientInfo> = ClientInfoCreator()
    }

    class ClientInfoCreator: Parcelable.Creator<ClientInfo> {

    override fun createFromParcel(source: Parcel): ClientInfo {
        // The arguments are evaluated left to right, which matches the write order, and each !!
        // throws if null was read.
        return ClientInfo(source.readString()!!, source.readString()!!, source.readString()!!)
    }

    override fun newArray(size: Int): Array<ClientInfo?> {
        return arrayOfNulls(size)
    }
}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(application)
        parcel.writeString(channel)
        parcel.writeString(universe)
    }
}
