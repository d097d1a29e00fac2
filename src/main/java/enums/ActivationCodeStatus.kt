package enums

import com.squareup.moshi.Json

/** Where the postal address code stands, as the address-validation-code API sends it. */
enum class ActivationCodeStatus {
    @Json(name = "not_requested") NOT_REQUESTED,
    @Json(name = "requested") REQUESTED,
    @Json(name = "validated") VALIDATED,
}
