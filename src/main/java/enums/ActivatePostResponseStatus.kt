package enums

import com.squareup.moshi.Json

/** The answer of the address code activation API: the code was accepted or not. */
enum class ActivatePostResponseStatus {
    @Json(name = "validated") VALIDATED,
    @Json(name = "invalid") INVALID,
}
