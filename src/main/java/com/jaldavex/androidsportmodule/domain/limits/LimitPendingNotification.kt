/*
 * Holds a limit notification: the user, the time, the amount and the limit type.
 */
package com.jaldavex.androidsportmodule.domain.limits

import java.util.Date

data class LimitPendingNotification (
    val userId : Long,
    val date : Date,
    val amount : Int,
    val type : LimitType
)
