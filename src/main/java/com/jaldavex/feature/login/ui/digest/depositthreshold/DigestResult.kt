/*
 * Holds the collected answers; scalar fields default to null and optional nationalities default to
 * an empty list.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

data class DigestResult(
    val birthplace: String? = null,
    val nationality: String? = null,
    val optionalNationalities: List<String> = emptyList(),
    val jobId: Int? = null,
    val companyName: String? = null
)
