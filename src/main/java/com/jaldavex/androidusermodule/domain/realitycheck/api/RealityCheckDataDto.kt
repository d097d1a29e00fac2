/*
 * Parcelable pair of a legal setting and its transactions, writing each part directly into the
 * parcel and reading them back in the same order.
 */
package com.jaldavex.androidusermodule.domain.realitycheck.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckLegalSetting
import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckTransactions

data class RealityCheckDataDto(
    val settings: RealityCheckLegalSetting,
    val transactions: RealityCheckTransactions
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parts are written without class names, so createFromParcel must read setting then
     * transactions in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        settings.writeToParcel(parcel, 0)
        transactions.writeToParcel(parcel, 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RealityCheckDataDto> {

            // parcelableCreator looks up each type's Parcelable creator, which consumes its bytes
            // from the shared parcel position.
            override fun createFromParcel(parcel: Parcel): RealityCheckDataDto {
                return RealityCheckDataDto(
                    parcelableCreator<RealityCheckLegalSetting>().createFromParcel(parcel),
                    parcelableCreator<RealityCheckTransactions>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RealityCheckDataDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
