/*
 * Pairs a numeric id with a live flag; the transfer-object conversion reads only id.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models

data class Identifier(
    val id: Long,
    val isLive: Boolean
)
