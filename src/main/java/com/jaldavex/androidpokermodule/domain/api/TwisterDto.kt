/*
 * Moshi maps one twister's snake_case JSON keys onto these properties. Only the id and game start
 * URL have no default, so any other key may be absent.
 */
package com.jaldavex.androidpokermodule.domain.api

import com.squareup.moshi.Json

data class TwisterDto(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "tournament_name") val tournamentName: String? = null,
    @Json(name = "thumbnail_url") val thumbnailUrl: String? = null,
    @Json(name = "buy_in_amount") val buyInAmount: Double? = null,
    @Json(name = "max_winning_amount") val maxWinningAmount: Double? = null,
    @Json(name = "requires_validation") val requiresValidation: Boolean? = null,
    @Json(name = "game_start_url") val gameUrl: String,
    @Json(name = "webcomp_cashier_url") val cashierUrl: String? = null,
    @Json(name = "webcomp_fund_transfer") val fundTransferUrl: String? = null,
    @Json(name = "webcomp_lobby_url") val lobbyUrl: String? = null,
    @Json(name = "webcomp_logout_url") val logoutUrl: String? = null
)
