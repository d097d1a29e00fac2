/*
 * Holds one live fact entry; every property is nullable and defaults to null.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class LiveFactDto(
    val id: Int? = null,
    val sequence: Int? = null,
    val libelle: String? = null,
    val pictoId: Int? = null,
    val isBold: Boolean? = null,
    val minute: Int? = null
)
