/*
 * Carries a system bet's code, reference and name, each optional.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class SystemBetInfoDto(
    val systemCode: String? = null,
    val reference: String? = null,
    val name: String? = null
)
