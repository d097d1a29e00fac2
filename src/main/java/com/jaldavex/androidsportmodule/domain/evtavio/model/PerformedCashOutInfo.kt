package com.jaldavex.androidsportmodule.domain.evtavio.model

import android.os.Parcel
import android.os.Parcelable

import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.PerformedCashOutInfoDto

import app.extensions.orFalse

import java.util.Date

data class PerformedCashOutInfo(
    val betAmountAfter: Double,
    val betAmountBefore: Double,
    val betAmountWithdrawn: Double,
    val cashOutAmount: Double,
    val date: Date?,
    val isTotalCashOut: Boolean,
    val reference: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeDouble(betAmountAfter)
            writeDouble(betAmountBefore)
            writeDouble(betAmountWithdrawn)
            writeDouble(cashOutAmount)
            // The date is written as a Serializable, which can be null, so the nullable cast when
            // reading matches it.
            writeSerializable(date)
            // The flag is stored as 1 or 0, and reading treats any nonzero value as true.
            writeInt(if (isTotalCashOut) 1 else 0)
            writeLong(reference)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformedCashOutInfo> = object : Parcelable.Creator<PerformedCashOutInfo> {
            override fun createFromParcel(parcel: Parcel): PerformedCashOutInfo =
                PerformedCashOutInfo(
                    betAmountAfter = parcel.readDouble(),
                    betAmountBefore = parcel.readDouble(),
                    betAmountWithdrawn = parcel.readDouble(),
                    cashOutAmount = parcel.readDouble(),
                    date = parcel.readSerializable() as Date?,
                    isTotalCashOut = parcel.readInt() != 0,
                    reference = parcel.readLong()
                )

            override fun newArray(size: Int): Array<PerformedCashOutInfo?> = arrayOfNulls(size)
        }
    }
}

/**
 * Missing amounts become 0.0, a missing reference becomes 0L, the flag goes through orFalse and
 * the date stays nullable; for example, a DTO with only cashOutAmount 12.5 gives 12.5 there and
 * 0.0 for the other three amounts.
 */
fun PerformedCashOutInfoDto.toDomain(): PerformedCashOutInfo =
    PerformedCashOutInfo(
        betAmountAfter = betAmountAfter ?: 0.0,
        betAmountBefore = betAmountBefore ?: 0.0,
        betAmountWithdrawn = betAmountWithdrawn ?: 0.0,
        cashOutAmount = cashOutAmount ?: 0.0,
        date = date,
        isTotalCashOut = isTotalCashOut.orFalse(),
        reference = reference ?: 0L
    )
