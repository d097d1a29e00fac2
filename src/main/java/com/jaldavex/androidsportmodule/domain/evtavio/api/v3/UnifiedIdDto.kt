/*
 * Pairs an optional numeric id with an optional live flag.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class UnifiedIdDto(
    val id: Int? = null,
    val isLive: Boolean? = null
)
