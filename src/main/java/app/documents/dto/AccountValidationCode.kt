package app.documents.dto

import com.squareup.moshi.Json

/** What a KYC validation item of the validations API is about. */
enum class AccountValidationCode {
    @Json(name = "identity") IDENTITY,
    @Json(name = "address") ADDRESS,
    @Json(name = "bank") BANK,
}
