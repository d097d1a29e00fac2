package com.jaldavex.androidusermodule.domain.realitycheck.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import shared.common.util.date.DateHelper
import java.util.concurrent.TimeUnit

@Parcelize
data class RealityCheckData(
    val settings: RealityCheckLegalSetting,
    val transactions: RealityCheckTransactions
) : Parcelable {
    // Minutes elapsed since the last login, or 0 when the login date can't be parsed.
    fun spentTime(dateHelper: DateHelper): Long {
        val date = dateHelper.parse(this.settings.lastLoginDate)
        return if (date != null)
            // toMinutes truncates, so 119,999 ms gives 1. A login date in the future gives a
            // negative value, not 0.
            TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - date.time)
        else
            0
    }
}
