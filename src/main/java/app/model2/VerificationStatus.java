/*
 * Verification states for Moshi JSON mapping, where each constant uses its own name as its JSON
 * string, for example AWAITING_DEPOSIT.
 */
package app.model2;

import com.squareup.moshi.Json;

public enum VerificationStatus {
    @Json(name = "AWAITING_DEPOSIT")
    AWAITING_DEPOSIT,
    @Json(name = "AWAITING_DOCUMENTS")
    AWAITING_DOCUMENTS,
    @Json(name = "AWAITING_BET_SETTLED")
    AWAITING_BET_SETTLED,
    @Json(name = "LIMIT_REACHED")
    LIMIT_REACHED,
    @Json(name = "NOT_ELIGIBLE_TO_REWARD")
    NOT_ELIGIBLE_TO_REWARD,
    @Json(name = "VALIDATED")
    VALIDATED,
    @Json(name = "PAID")
    PAID
}
