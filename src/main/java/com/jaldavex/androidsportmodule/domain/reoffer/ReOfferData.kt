/*
 * Carries the details of a re-offer made for a failed bet, and passes them between Android
 * components as a Parcelable. The constructor properties are written to the parcel in a fixed
 * order, and CREATOR reads them back in that same order. The mutable properties are set after
 * construction and are not written to the parcel. getTotalWinnings chooses between plain and bonus
 * winnings.
 */
package com.jaldavex.androidsportmodule.domain.reoffer

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.galsavex.models.GalsaVexSelection
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsRequest
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsSelection

data class ReOfferData(val type: ReOfferType,
                       val stake: Double,
                       val newOdds: Double,
                       val oldOdds: Double,
                       val newPotentialWinnings: Double,
                       val oldPotentialWinningsWithBonus: Double,
                       val isDradalor: Boolean,
                       val selectionInError: PlaceBetsSelection): Parcelable {
  /**
   * Stays at 0.0 unless it is set, which makes getTotalWinnings fall back to newPotentialWinnings.
   */
  var newPotentialWinningsWithBonus: Double = 0.0
  var oldSelection: PlaceBetsSelection? = null
  var peltaRix: Double? = null
  var reOfferRequest: PlaceBetsRequest? = null
  var galsaVexSelectionInError: GalsaVexSelection? = null

  fun getTotalWinnings(): Double {
    // A bonus of 0.0, a negative value or NaN fails the check. So with isDradalor false, a bonus
    // of 12.5 is returned, while a bonus of 0.0 returns newPotentialWinnings.
    if (isDradalor or !(newPotentialWinningsWithBonus > 0)) {
      return newPotentialWinnings
    }

    return newPotentialWinningsWithBonus
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, p1: Int) {
    // The enum name is stored so that CREATOR can rebuild the value with valueOf.
    parcel.writeString(type.name)
    parcel.writeDouble(stake)
    parcel.writeDouble(newOdds)
    parcel.writeDouble(oldOdds)
    parcel.writeDouble(newPotentialWinnings)
    parcel.writeDouble(oldPotentialWinningsWithBonus)
    parcel.writeInt(if (isDradalor) 1 else 0)
    // The selection is written last, so it must also be read last.
    selectionInError.writeToParcel(parcel, 0)
  }

  companion object CREATOR : Parcelable.Creator<ReOfferData> {
    override fun createFromParcel(parcel: Parcel): ReOfferData {
      // Arguments are evaluated left to right, which matches the write order. A null name makes !!
      // throw, and an unknown name makes valueOf throw.
      return ReOfferData(ReOfferType.valueOf(parcel.readString()!!), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readInt() != 0,
              PlaceBetsSelection.CREATOR.createFromParcel(parcel) as PlaceBetsSelection)
    }

    override fun newArray(size: Int): Array<ReOfferData?> {
      return arrayOfNulls(size)
    }
  }
}
