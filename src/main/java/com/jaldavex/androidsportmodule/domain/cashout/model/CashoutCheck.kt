/*
 * Holds an encrypted date string, which may be null, together with an integer delay.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

data class CashoutCheck(
    val encryptedDate: String?,
    val delay: Int
)
