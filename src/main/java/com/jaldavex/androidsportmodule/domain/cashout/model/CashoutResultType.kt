/*
 * Lists the cashout result kinds, each with the integer that the mapping matches against.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

enum class CashoutResultType(val value: Int) {
    UNDEFINED(0),
    ERROR(1),
    SUCCESS(2),
    OFFERCHANGED(3),
    NOTAVAILABLEANYMORE(4),
    SUSPENDED(5)
}
