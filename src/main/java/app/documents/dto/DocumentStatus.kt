package app.documents.dto

import com.squareup.moshi.Json

/** A document's status as the documents API sends it (DocumentStatusMapper maps it for the screens). */
enum class DocumentStatus {
    @Json(name = "pending") PENDING,
    @Json(name = "processing") PROCESSING,
    @Json(name = "expired") EXPIRED,
    @Json(name = "refused") REFUSED,
    @Json(name = "validated") VALIDATED,
}
