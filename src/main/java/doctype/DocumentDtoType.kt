package doctype

import com.squareup.moshi.Json

/** A document's type as the documents API names it (value is the name sent in uploads). */
enum class DocumentDtoType(val value: String) {
    @Json(name = "citizen_card") CITIZEN_CARD("citizen_card"),
    @Json(name = "identity_card") IDENTITY_CARD("identity_card"),
    @Json(name = "passport") PASSPORT("passport"),
    @Json(name = "driving_licence") DRIVING_LICENCE("driving_licence"),
    @Json(name = "resident_card") RESIDENT_CARD("resident_card"),
    @Json(name = "oneci_attestation") ONECI_ATTESTATION("oneci_attestation"),
    @Json(name = "address") ADDRESS("address"),
    @Json(name = "bank") BANK("bank"),
    @Json(name = "other") OTHER("other"),
}
