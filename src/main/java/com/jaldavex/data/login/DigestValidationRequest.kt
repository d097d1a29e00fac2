/*
 * Builds a JSON payload that names a digest by id, optionally with four integer limit values
 * nested under parameters.
 */
package com.jaldavex.data.login

import com.squareup.moshi.Json

/**
 * parameters defaults to null, so a request can be created from digestId alone.
 */
data class DigestValidationRequest(
    @Json(name = "digestId") val digestId: String,
    @Json(name = "parameters") val parameters: Limits? = null,
) {
    /**
     * Limits uses camelCase JSON keys, unlike the snake_case keys in the other login DTOs.
     */
    data class Limits(
        @Json(name = "weeklyBetLimits") val weeklyBetLimits: Int,
        @Json(name = "weeklyDepositLimit") val weeklyDepositLimit: Int,
        @Json(name = "withdrawalAutomatic") val withdrawalAutomatic: Int,
        @Json(name = "thresholdWithdrawal") val thresholdWithdrawal: Int
    )
}
