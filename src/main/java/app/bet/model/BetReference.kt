package app.bet.model

import java.util.Date

/**
 * Bet reference.
 * @param reference code of bet.
 * @param date date of bet.
 * @param isSystem type of bet.
 * @param version bet version.
 */
data class BetReference(
    val reference: String,
    val date: Date,
    val isSystem: Boolean,
    val version: Int?
)
