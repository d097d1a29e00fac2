/*
 * Groups a bet's status, type and ticket; every field defaults to null.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class BetRegulatorInfo(
    val betStatus: Int? = null,
    val betType: Int? = null,
    val ticket : TicketInfoDto? = null
)
