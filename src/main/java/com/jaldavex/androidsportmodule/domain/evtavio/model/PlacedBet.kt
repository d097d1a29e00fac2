package com.jaldavex.androidsportmodule.domain.evtavio.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.PlacedBetDto
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * The type and result flags are stored values, not computed, so a PlacedBet built directly must
 * keep them consistent with betSelections and systemBetInfo itself. Data-class equality compares
 * every field, including both lists.
 */
data class PlacedBet(
    val betSelections: List<PlacedBetSelection>,
    val initialAmount: Double,
    val amount: Double,
    val identifier: String?,
    val date: Date?,
    val odds: Double,
    val reference: String?,
    val isAvailableForCashOut: Boolean,
    val isEnded: Boolean,
    val endWinnings: Double,
    val endTotalWinnings: Double,
    val ongoingTotalPossibleWinnings: Double,
    val ongoingPossibleWinnings: Double,
    val performedCashOuts: List<PerformedCashOutInfo>,
    val performedCashOutStakeAmount: Double,
    val isAnyCashoutDone: Boolean,
    val isBetTotallyCashedOut: Boolean,
    val isMultiplusApplied: Boolean,
    val multiplusAmount: Double,
    val multiplusPercent: Double,
    val systemBetInfo: SystemBetInfo?,
    val isSimple: Boolean,
    val isMultiple: Boolean,
    val isSystem: Boolean,
    val isWin: Boolean,
    val isLose: Boolean,
    val isCancel: Boolean,
    val isLive: Boolean,
    val isDradalor: Boolean,
    val hasBoost: Boolean
) : Parcelable {
    /**
     * getOrNull returns null for any index outside 0 until betSelections.size, negatives included,
     * so a bad index gives null instead of throwing.
     */
    fun getSelectionInfo(index: Int): SelectionInfo? {
        return betSelections.getOrNull(index)?.selectionInfo
    }

    // Compares the final winnings with the total amount already cashed out.
    fun hasMoreWinningsThanCashout(): Boolean {
        // The comparison is strict. For example, endWinnings 50.0 with cash-outs of 20.0 and 25.0
        // (sum 45.0) gives true, while equal amounts give false. With no cash-outs the sum is 0.0,
        // so any positive endWinnings gives true.
        return endWinnings > performedCashOuts.map { it.cashOutAmount }.sum()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field needs the same change in both places.
     */
    class Creator : Parcelable.Creator<PlacedBet> {
        override fun createFromParcel(parcel: Parcel): PlacedBet {
            // A list is stored as an int count followed by that many elements, each read through
            // the element type's own CREATOR. The cast assumes that creator yields a
            // PlacedBetSelection.
            val betSelections = mutableListOf<PlacedBetSelection>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(PlacedBetSelection.CREATOR.createFromParcel(parcel) as PlacedBetSelection)
                }
            }
            val initialAmount = parcel.readDouble()
            val amount = parcel.readDouble()
            val identifier = parcel.readString()
            // readSerializable gives back null when writeSerializable was given a null date, so a
            // missing date round-trips as null.
            val date = parcel.readSerializable() as Date?
            val odds = parcel.readDouble()
            val reference = parcel.readString()
            // Booleans travel as ints, 1 for true and 0 for false. Any nonzero value reads as
            // true.
            val isAvailableForCashOut = parcel.readInt() != 0
            val isEnded = parcel.readInt() != 0
            val endWinnings = parcel.readDouble()
            val endTotalWinnings = parcel.readDouble()
            val ongoingTotalPossibleWinnings = parcel.readDouble()
            val ongoingPossibleWinnings = parcel.readDouble()
            // Uses the same count-then-elements layout as betSelections, written by the loop in
            // writeToParcel.
            val performedCashOuts = mutableListOf<PerformedCashOutInfo>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(PerformedCashOutInfo.CREATOR.createFromParcel(parcel) as PerformedCashOutInfo)
                }
            }
            val performedCashOutStakeAmount = parcel.readDouble()
            val isAnyCashoutDone = parcel.readInt() != 0
            val isBetTotallyCashedOut = parcel.readInt() != 0
            val isMultiplusApplied = parcel.readInt() != 0
            val multiplusAmount = parcel.readDouble()
            val multiplusPercent = parcel.readDouble()
            // An int marker comes before the optional nested object. With 0, nothing more is read
            // for this field, and the next int is isSimple.
            val systemBetInfo =
                if (parcel.readInt() != 0) parcelableCreator<SystemBetInfo>().createFromParcel(parcel) else null
            val isSimple = parcel.readInt() != 0
            val isMultiple = parcel.readInt() != 0
            val isSystem = parcel.readInt() != 0
            val isWin = parcel.readInt() != 0
            val isLose = parcel.readInt() != 0
            val isCancel = parcel.readInt() != 0
            val isLive = parcel.readInt() != 0
            val isDradalor = parcel.readInt() != 0
            val hasBoost = parcel.readInt() != 0

            return PlacedBet(
                betSelections = betSelections,
                initialAmount = initialAmount,
                amount = amount,
                identifier = identifier,
                date = date,
                odds = odds,
                reference = reference,
                isAvailableForCashOut = isAvailableForCashOut,
                isEnded = isEnded,
                endWinnings = endWinnings,
                endTotalWinnings = endTotalWinnings,
                ongoingTotalPossibleWinnings = ongoingTotalPossibleWinnings,
                ongoingPossibleWinnings = ongoingPossibleWinnings,
                performedCashOuts = performedCashOuts,
                performedCashOutStakeAmount = performedCashOutStakeAmount,
                isAnyCashoutDone = isAnyCashoutDone,
                isBetTotallyCashedOut = isBetTotallyCashedOut,
                isMultiplusApplied = isMultiplusApplied,
                multiplusAmount = multiplusAmount,
                multiplusPercent = multiplusPercent,
                systemBetInfo = systemBetInfo,
                isSimple = isSimple,
                isMultiple = isMultiple,
                isSystem = isSystem,
                isWin = isWin,
                isLose = isLose,
                isCancel = isCancel,
                isLive = isLive,
                isDradalor = isDradalor,
                hasBoost = hasBoost
            )
        }

        /**
         * Required by Parcelable.Creator. It returns an array of the requested size with every
         * slot null.
         */
        override fun newArray(size: Int): Array<PlacedBet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlacedBet> = Creator()
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(betSelections.size)
            // Elements are written with flags 0 and no class name, so the reader must already know
            // the element type.
            betSelections.forEach { it.writeToParcel(this, 0) }

            writeDouble(initialAmount)
            writeDouble(amount)
            writeString(identifier)
            // writeSerializable accepts null here, which is what lets date stay nullable.
            writeSerializable(date)
            writeDouble(odds)
            writeString(reference)
            writeInt(if (isAvailableForCashOut) 1 else 0)
            writeInt(if (isEnded) 1 else 0)
            writeDouble(endWinnings)
            writeDouble(endTotalWinnings)
            writeDouble(ongoingTotalPossibleWinnings)
            writeDouble(ongoingPossibleWinnings)

            writeInt(performedCashOuts.size)
            performedCashOuts.forEach { it.writeToParcel(this, 0) }

            writeDouble(performedCashOutStakeAmount)
            writeInt(if (isAnyCashoutDone) 1 else 0)
            writeInt(if (isBetTotallyCashedOut) 1 else 0)
            writeInt(if (isMultiplusApplied) 1 else 0)
            writeDouble(multiplusAmount)
            writeDouble(multiplusPercent)

            // systemBetInfo is a val, so the null check smart-casts it for the call inside the
            // branch.
            if (systemBetInfo != null) {
                writeInt(1)
                systemBetInfo.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }

            writeInt(if (isSimple) 1 else 0)
            writeInt(if (isMultiple) 1 else 0)
            writeInt(if (isSystem) 1 else 0)
            writeInt(if (isWin) 1 else 0)
            writeInt(if (isLose) 1 else 0)
            writeInt(if (isCancel) 1 else 0)
            writeInt(if (isLive) 1 else 0)
            writeInt(if (isDradalor) 1 else 0)
            writeInt(if (hasBoost) 1 else 0)
        }
    }
}

fun PlacedBetDto.toDomain(): PlacedBet {
    // Null selections become an empty list. Then isCancel is true, because all()
    // holds on an empty list, and no bet-type flag is set.
    val selections = betSelections?.map { it.toDomain() } ?: emptyList()
    // isEnded is true when endedBetInfo is present, whatever its contents. The type flags are
    // exclusive but may all be false: one selection with system info sets none of them, and an
    // empty list sets none. isWin needs at least one winning selection and every other selection
    // cancelled. For example, win plus cancel gives isWin true, while all-cancel gives isWin false
    // and isCancel true. isLose and isWin can both be false, for example while selections are
    // still open.
    return PlacedBet(
        betSelections = selections,
        initialAmount = initialAmount ?: 0.0,
        amount = amount ?: 0.0,
        identifier = identifier,
        date = date,
        odds = odds ?: 0.0,
        reference = reference,
        isAvailableForCashOut = isAvailableForCashOut == true,
        isEnded = endedBetInfo != null,
        endWinnings = endedBetInfo?.winnings ?: 0.0,
        endTotalWinnings = endedBetInfo?.totalWinnings ?: 0.0,
        ongoingTotalPossibleWinnings = ongoingBetInfo?.totalPossibleWinnings ?: 0.0,
        ongoingPossibleWinnings = ongoingBetInfo?.possibleWinnings ?: 0.0,
        performedCashOuts = performedCashOutsInfo?.performedCashOutInfoList?.map { it.toDomain() } ?: emptyList(),
        isAnyCashoutDone = performedCashOutsInfo?.cashOutStakeSummary?.isAnyCashOutDone == true,
        isBetTotallyCashedOut = performedCashOutsInfo?.cashOutStakeSummary?.isBetTotallyCashedOut == true,
        performedCashOutStakeAmount = performedCashOutsInfo?.cashOutStakeSummary?.cashedOutStakeAmount ?: 0.0,
        isMultiplusApplied = isMultipleBoostApplied == true,
        multiplusAmount = multipleBoostInfo?.amount ?: 0.0,
        multiplusPercent = multipleBoostInfo?.percent ?: 0.0,
        systemBetInfo = systemBetInfo?.toDomain(),
        isSimple = selections.size == 1 && systemBetInfo == null,
        isMultiple = selections.size > 1 && systemBetInfo == null,
        isSystem = selections.size > 1 && systemBetInfo != null,
        isWin = (
            selections.any { it.isWin } &&
                selections.all { it.isWin || it.isCancel }
            ),
        isLose = selections.any { it.isLose },
        isCancel = selections.all { it.isCancel },
        isLive = selections.any { it.isLive },
        isDradalor = isDradalor == true,
        hasBoost = hasBoost == true
    )
}
