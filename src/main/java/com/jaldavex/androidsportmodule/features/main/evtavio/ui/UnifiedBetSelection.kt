/*
 * Holds one bet selection's event, market, odds and outcome flags as a parcelable status-row item.
 * One of two factory functions builds it, from cashout details or from a placed bet selection.
 * Either way, the multiplus flag is true only when the caller enables multiplus and the source
 * marks the selection eligible. writeToParcel and CREATOR must handle the fields in the same order
 * and encoding. equals, hashCode and toString all cover the same fourteen properties.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutBetDetails
import com.jaldavex.androidsportmodule.domain.evtavio.model.EndedBetDetailInfo
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBetSelection
import com.jaldavex.sdk.widget.statusselection.StatusItem
import java.util.Date

/**
 * Unified representation of a bet selection, built either from cashout bet details or from a placed bet selection.
 */
class UnifiedBetSelection(
    val sportId: Int,
    val eventId: Int,
    val eventDate: Date?,
    val competitionLabel: String,
    val eventLabel: String,
    val marketLabel: String,
    val selectionLabel: String,
    val odds: Double,
    val isWin: Boolean,
    val isCancel: Boolean,
    val isLose: Boolean,
    val isEnded: Boolean,
    val winningSelectionLabel: String?,
    val isMultiplusApplied: Boolean
) : StatusItem, Parcelable {
    // The status row reads the won, lost and pending flags; a selection not yet ended is pending.
    override val isWon: Boolean get() = isWin
    override val isLost: Boolean get() = isLose
    override val isPending: Boolean get() = !isEnded

    /**
     * Booleans are written as 1/0 ints, and eventDate is written as a Serializable so that a null
     * date survives. CREATOR reads the fields back purely by position, so any reordering or added
     * field here must be mirrored there, or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(sportId)
        writeInt(eventId)
        writeSerializable(eventDate)
        writeString(competitionLabel)
        writeString(eventLabel)
        writeString(marketLabel)
        writeString(selectionLabel)
        writeDouble(odds)
        writeInt(if (isWin) 1 else 0)
        writeInt(if (isCancel) 1 else 0)
        writeInt(if (isLose) 1 else 0)
        writeInt(if (isEnded) 1 else 0)
        writeString(winningSelectionLabel)
        writeInt(if (isMultiplusApplied) 1 else 0)
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnifiedBetSelection) return false

        // odds uses compareTo rather than ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches Double.hashCode, so equal objects keep equal hashes.
        return sportId == other.sportId &&
                eventId == other.eventId &&
                eventDate == other.eventDate &&
                competitionLabel == other.competitionLabel &&
                eventLabel == other.eventLabel &&
                marketLabel == other.marketLabel &&
                selectionLabel == other.selectionLabel &&
                odds.compareTo(other.odds) == 0 &&
                isWin == other.isWin &&
                isCancel == other.isCancel &&
                isLose == other.isLose &&
                isEnded == other.isEnded &&
                winningSelectionLabel == other.winningSelectionLabel &&
                isMultiplusApplied == other.isMultiplusApplied
    }

    /**
     * Each property is folded in with a factor of 31, and a null property adds 0. For example,
     * sportId 1 and eventId 2 give 31*1+2 = 33 after the second step.
     */
    override fun hashCode(): Int {
        var result = sportId
        result = 31 * result + eventId
        result = 31 * result + (eventDate?.hashCode() ?: 0)
        result = 31 * result + competitionLabel.hashCode()
        result = 31 * result + eventLabel.hashCode()
        result = 31 * result + marketLabel.hashCode()
        result = 31 * result + selectionLabel.hashCode()
        result = 31 * result + odds.hashCode()
        result = 31 * result + (if (isWin) 1 else 0)
        result = 31 * result + (if (isCancel) 1 else 0)
        result = 31 * result + (if (isLose) 1 else 0)
        result = 31 * result + (if (isEnded) 1 else 0)
        result = 31 * result + (winningSelectionLabel?.hashCode() ?: 0)
        result = 31 * result + (if (isMultiplusApplied) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UnifiedBetSelection(sportId=$sportId, eventId=$eventId, eventDate=$eventDate, competitionLabel=$competitionLabel, eventLabel=$eventLabel, marketLabel=$marketLabel, selectionLabel=$selectionLabel, odds=$odds, isWin=$isWin, isCancel=$isCancel, isLose=$isLose, isEnded=$isEnded, winningSelectionLabel=$winningSelectionLabel, isMultiplusApplied=$isMultiplusApplied)"
    }

    companion object {

        /**
         * For cashout details, a missing endedBetDetailInfo makes win, cancel and lose all false.
         * isCancel covers both CANCELLED and VOID results. winningSelectionLabel is always the
         * empty string, never null.
         */
        @JvmStatic
        fun fromCashoutBetDetails(
            details: CashoutBetDetails,
            multiplusEnabled: Boolean
        ): UnifiedBetSelection {
            return with(details) {
                // Arguments are positional and must follow the constructor order. multiplusEnabled
                // false yields false whatever isEligibleForMultiplus says.
                UnifiedBetSelection(
                    selectionResources.sport.id, selectionResources.eventId,
                    eventDate, selectionResources.competitionLabel, selectionResources.eventLabel,
                    selectionResources.marketLabel, selectionResources.selectionLabel,
                    odds,
                    endedBetDetailInfo?.result == EndedBetDetailInfo.BetDetailResult.WIN,
                    endedBetDetailInfo?.result == EndedBetDetailInfo.BetDetailResult.CANCELLED || endedBetDetailInfo?.result == EndedBetDetailInfo.BetDetailResult.VOID,
                    endedBetDetailInfo?.result == EndedBetDetailInfo.BetDetailResult.LOSE,
                    isEnded, "", multiplusEnabled && isEligibleForMultiplus
                )
            }
        }

        /**
         * For a placed selection, the outcome flags are copied as they are, and
         * winningSelectionLabel may stay null.
         */
        @JvmStatic
        fun fromPlacedBetSelection(
            selection: PlacedBetSelection,
            multiplusEnabled: Boolean
        ): UnifiedBetSelection {
            return with(selection) {
                UnifiedBetSelection(
                    selectionInfo.sportId, selectionInfo.eventId,
                    selectionInfo.eventDate, selectionInfo.competitionLabel, selectionInfo.eventLabel,
                    selectionInfo.marketLabel, selectionInfo.selectionLabel, odds,
                    isWin, isCancel, isLose, isEnded, winningSelectionLabel,
                    multiplusEnabled && selectionInfo.isEligibleForMultiplus
                )
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UnifiedBetSelection> = object : Parcelable.Creator<UnifiedBetSelection> {
            override fun createFromParcel(parcel: Parcel): UnifiedBetSelection {
                // The four label reads use !!, so a parcel holding null at those positions throws
                // a NullPointerException here. Ints are read back to booleans as nonzero = true.
                return UnifiedBetSelection(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as Date?,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            // The returned array is filled with nulls.
            override fun newArray(size: Int): Array<UnifiedBetSelection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
