/*
 * Holds a ticket's confirmation flags and the player's identity and licence data, plus a map of
 * ticket strings; every field is nullable with a null default.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class TicketInfoDto(
    val aamsUserId: Int? = null,
    val areAllStakesConfirmed: Boolean? = null,
    val firstName: String? = null,
    val fiscalCode: String? = null,
    val hasPendingStakes: Boolean? = null,
    val lastName: String? = null,
    val licenseId: Int? = null,
    val ticketsMapping: Map<String, String>? = null,
    val timeStampt: String? = null,
    val userFiscalCode: String? = null
)
