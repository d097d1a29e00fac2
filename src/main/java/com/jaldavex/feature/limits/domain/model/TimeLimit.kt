/*
 * Describes a time limit for one Frequency, with an optional bet category, amount and TimeUnit, an
 * ongoing amount and an optional pending change, and flattens it into a Parcel by hand.
 * writeToParcel and CREATOR must keep the same field order. Each nullable field is preceded by an
 * Int flag, 0 for null and 1 for present, and only a present value is followed by its payload.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.limits.BetCategory
import app.limits.Frequency
import java.util.concurrent.TimeUnit

data class TimeLimit(
    val frequency: Frequency,
    val universe: BetCategory? = null,
    val time: Int = 0,
    val unit: TimeUnit? = null,
    val ongoingTime: Int = 0,
    val pendingLimit: PendingLimit? = null
  ) : Parcelable {

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<TimeLimit> {
      override fun createFromParcel(parcel: Parcel): TimeLimit {
        // Each flag is read before its value. A 0 skips the name read, so the next Int read is
        // time. A 1 reads the name and maps it back with valueOf, which throws if no constant has
        // that name.
        return TimeLimit(
            Frequency.valueOf(parcel.readString()!!),
            parcel.readInt().takeIf { it != 0 }?.let { BetCategory.valueOf(parcel.readString()!!) },
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.let { TimeUnit.valueOf(parcel.readString()!!) },
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.let { PendingLimit.CREATOR.createFromParcel(parcel) }
        )
      }

      override fun newArray(size: Int): Array<TimeLimit?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Enums travel by name, so a renamed constant can no longer be rebuilt.
    parcel.writeString(frequency.name)
    if (universe == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(universe.name)
    }
    parcel.writeInt(time)
    if (unit == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(unit.name)
    }
    parcel.writeInt(ongoingTime)
    if (pendingLimit == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // PendingLimit writes its Int and Date right after the flag, matching PendingLimit.CREATOR
      // on read.
      pendingLimit.writeToParcel(parcel, flags)
    }
  }
}
