package types

import com.squareup.moshi.Json

/**
 * How a boost template computes its boost (JSON names as in betting.dto.BoostTemplateDto.TypeDto).
 */
enum class BoostType {
    @Json(name = "SELNB_PERCENT_WIN_THRESHOLD")
    PERCENT_WIN_THRESHOLD,

    @Json(name = "SELNB_PERCENT_ODD")
    PERCENT_ODDS,

    @Json(name = "SELNB_PERCENT_WIN")
    PERCENT_WIN,
}
