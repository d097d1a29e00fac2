package com.jaldavex.androidsportmodule.domain.limits.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.limits.api.LimitsRequest
import com.jaldavex.androidsportmodule.domain.limits.api.UpdateLimitsDto

data class Limits(
    var amountToKeep: Int,
    var weeklyCurrentBet: Float = 0f,
    var weeklyCurrentDeposit: Float = 0f,
    var weeklyMaxBet: Int,
    var weeklyMaxDeposit: Int,
    var withdrawThreshold: Int
) : Parcelable {

    var updateError: Int? = null
    var updateMessage: String? = null

    /**
     * Each status getter is recomputed on every read, so it follows later edits to the mutable
     * fields.
     */
    val amountKeepStatusType: LimitsStatus
        get() = computeLimitStatus(amountToKeep, true)

    val weeklyMaxBetStatusType: LimitsStatus
        get() = computeLimitStatus(weeklyMaxBet, false)

    val weeklyMaxDepositStatusType: LimitsStatus
        get() = computeLimitStatus(weeklyMaxDeposit, false)

    val withdrawThresholdStatusType: LimitsStatus
        get() = computeLimitStatus(withdrawThreshold, true)

    /**
     * Checks run in order, so zero gives NULL_ERROR rather than BOUNDARY_ERROR, and 5 gives
     * BOUNDARY_ERROR. Only when restrictiveMinimum is set does the keep-minimum gap decide the
     * result.
     */
    private fun computeLimitStatus(
        value: Int,
        restrictiveMinimum: Boolean
    ): LimitsStatus = when {
        value == 0 -> LimitsStatus.NULL_ERROR
        value !in LIMITS_RANGE -> LimitsStatus.BOUNDARY_ERROR
        restrictiveMinimum && !isKeepingMinimum() -> LimitsStatus.KEEP_MINIMUM_ERROR
        else -> LimitsStatus.NO_ERROR
    }

    /**
     * Example: an amountToKeep of 100 needs a withdrawThreshold of at least 110, so with 105 both
     * of those limits fail.
     */
    private fun isKeepingMinimum(): Boolean =
        withdrawThreshold >= amountToKeep + LIMITS_MINIMUM_DELTA_WITHDRAW_DIFF

    /**
     * A data-class copy takes only constructor properties, so updateError and updateMessage are
     * null in the clone.
     */
    fun clone() = copy()

    fun isAmountToKeepValid(): Boolean =
        amountToKeep in LIMITS_RANGE && isKeepingMinimum()

    fun isValid(): Boolean =
        isWeeklyMaxBetValid()
                && isWeeklyMaxDepositValid()
                && isWithdrawThresholdValid()
                && isAmountToKeepValid()

    fun isWeeklyMaxBetValid(): Boolean =
        weeklyMaxBet in LIMITS_RANGE

    fun isWeeklyMaxDepositValid(): Boolean =
        weeklyMaxDeposit in LIMITS_RANGE

    fun isWithdrawThresholdValid(): Boolean =
        withdrawThreshold in LIMITS_RANGE && isKeepingMinimum()

    /**
     * Only ERROR_SERVER counts, so any other non-null code returns false.
     */
    fun lastUpdateInError(): Boolean {
        return updateError != null && updateError == ERROR_SERVER
    }

    /**
     * The current weekly bet and deposit totals are not sent, only the four limits.
     */
    fun toRequest(): LimitsRequest {
        return LimitsRequest(
            amountToKeep = amountToKeep,
            weeklyMaxBet = weeklyMaxBet,
            weeklyMaxDeposit = weeklyMaxDeposit,
            withdrawThreshold = withdrawThreshold
        )
    }

    /**
     * A limit missing from the response becomes 0, which its status getter then reports as
     * NULL_ERROR. The current weekly totals are left unchanged.
     */
    fun updateFromRequest(updated: UpdateLimitsDto): Limits {
        updateError = updated.error
        updateMessage = updated.message
        amountToKeep = updated.limits.amountToKeep ?: 0
        weeklyMaxDeposit = updated.limits.weeklyMaxDeposit ?: 0
        weeklyMaxBet = updated.limits.weeklyMaxBet ?: 0
        withdrawThreshold = updated.limits.withdrawThreshold ?: 0
        return this
    }

    companion object {

        const val ERROR_SERVER = 1

        val LIMITS_RANGE = 10..999999

        const val LIMITS_MINIMUM_BOUNDARY = 10

        const val LIMITS_MAXIMUM_BOUNDARY = 999999

        const val LIMITS_MINIMUM_DELTA_WITHDRAW_DIFF = 10

        @JvmField
        val CREATOR: Parcelable.Creator<Limits> = Creator()
    }

    class Creator : Parcelable.Creator<Limits> {

        /**
         * Reads must follow the exact order in which writeToParcel writes. updateError and
         * updateMessage are not parceled, so they come back null.
         */
        override fun createFromParcel(parcel: Parcel): Limits {
            return Limits(
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Limits?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(amountToKeep)
            writeFloat(weeklyCurrentBet)
            writeFloat(weeklyCurrentDeposit)
            writeInt(weeklyMaxBet)
            writeInt(weeklyMaxDeposit)
            writeInt(withdrawThreshold)
        }
    }

    enum class LimitsStatus {
        NO_ERROR, NULL_ERROR, BOUNDARY_ERROR, KEEP_MINIMUM_ERROR
    }
}
