/*
 * Converts a CashoutCheckDto into the domain CashoutCheck, copying encryptedDate and delay
 * unchanged.
 */
@file:JvmName("CashoutCheckKt")

package com.jaldavex.androidsportmodule.domain.cashout.model

import com.jaldavex.data.cashout.v2.CashoutCheckDto

fun CashoutCheckDto.toDomain(): CashoutCheck = CashoutCheck(
    encryptedDate = encryptedDate,
    delay = delay
)
