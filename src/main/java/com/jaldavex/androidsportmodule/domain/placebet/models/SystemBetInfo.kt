/*
 * Holds a system bet's code plus an optional reference and display name.
 */
package com.jaldavex.androidsportmodule.domain.placebet.models

data class SystemBetInfo(
        val systemCode: String,
        val reference: String?,
        val name: String?
)
