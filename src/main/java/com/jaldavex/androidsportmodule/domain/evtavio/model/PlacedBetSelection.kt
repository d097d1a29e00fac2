/*
 * Describes one selection of a placed bet: its odds, live flag, outcome flags and nested selection
 * info. It writes itself to an Android Parcel by hand. writeToParcel and createFromParcel must
 * handle the same fields in the same order, because the parcel stores no field names.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PlacedBetSelection(
    val odds: Double,
    val identifier: String,
    val isLive: Boolean,
    val winningSelectionLabel: String?,
    val selectionInfo: SelectionInfo,
    val isWin: Boolean,
    val isLose: Boolean,
    val isCancel: Boolean,
    val isEnded: Boolean
) : Parcelable {
    /**
     * True only when the nested selection info carries scoreboard info.
     */
    fun hasScoreboard(): Boolean = selectionInfo.scoreboardInfo != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeDouble(odds)
            writeString(identifier)
            writeInt(if (isLive) 1 else 0)
            writeString(winningSelectionLabel)
            // Writes SelectionInfo inline, with no class name or null marker, so the reader must
            // rebuild it at this same position with that type's creator.
            selectionInfo.writeToParcel(parcel, 0)
            writeInt(if (isWin) 1 else 0)
            writeInt(if (isLose) 1 else 0)
            writeInt(if (isCancel) 1 else 0)
            writeInt(if (isEnded) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlacedBetSelection> {
        override fun createFromParcel(parcel: Parcel): PlacedBetSelection {
            // A null identifier in the parcel throws at the !! assertion, while
            // winningSelectionLabel may stay null.
            return PlacedBetSelection(
                odds = parcel.readDouble(),
                identifier = parcel.readString()!!,
                isLive = parcel.readInt() != 0,
                winningSelectionLabel = parcel.readString(),
                selectionInfo = parcelableCreator<SelectionInfo>().createFromParcel(parcel),
                isWin = parcel.readInt() != 0,
                isLose = parcel.readInt() != 0,
                isCancel = parcel.readInt() != 0,
                isEnded = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlacedBetSelection?> {
            return arrayOfNulls(size)
        }
    }
}
