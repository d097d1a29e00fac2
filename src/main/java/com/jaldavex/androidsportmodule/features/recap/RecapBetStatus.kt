/*
 * Holds a recap bet's win, cancel, lose and ended flags. It exposes three of them as a StatusItem
 * for a status row, and writes all four into a Parcel so the value can pass between Android
 * components.
 */
package com.jaldavex.androidsportmodule.features.recap

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.sdk.widget.statusselection.StatusItem

data class RecapBetStatus(val isWin: Boolean, val isCancel: Boolean, val isLose: Boolean, val isEnded: Boolean) : StatusItem, Parcelable {
    // The status row reads the won, lost and pending flags; a bet not yet ended is pending.
    override val isWon: Boolean get() = isWin
    override val isLost: Boolean get() = isLose
    override val isPending: Boolean get() = !isEnded

    /**
     * Each flag is stored as 1 or 0 in constructor order, and createFromParcel reads them back in
     * exactly this sequence, so reordering either side swaps flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isWin) 1 else 0)
        dest.writeInt(if (isCancel) 1 else 0)
        dest.writeInt(if (isLose) 1 else 0)
        dest.writeInt(if (isEnded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecapBetStatus?> = object : Parcelable.Creator<RecapBetStatus?> {
            override fun createFromParcel(p: Parcel): RecapBetStatus? {
                // Any nonzero int reads back as true.
                return RecapBetStatus(p.readInt() != 0, p.readInt() != 0, p.readInt() != 0, p.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RecapBetStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
