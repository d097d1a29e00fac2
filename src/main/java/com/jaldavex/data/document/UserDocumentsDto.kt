/*
 * Holds a user's name, address, account flags, bank account, document list, upload limits and
 * identity or deposit status, as read by Moshi from a JSON object whose keys are given by the
 * @Json annotations.
 */
package com.jaldavex.data.document

import com.squareup.moshi.Json

data class UserDocumentsDto(
    @Json(name = "userFirstName") val userFirstName: String? = null,
    @Json(name = "userLastName") val userLastName: String? = null,
    @Json(name = "userAddress") val userAddress: String? = null,
    @Json(name = "userAddress2") val userAddress2: String? = null,
    @Json(name = "userZipCode") val userZipCode: String? = null,
    @Json(name = "userTown") val userTown: String? = null,
    @Json(name = "state") val state: Int,
    @Json(name = "isUserActivated") val isUserActivated: Boolean,
    @Json(name = "isIban") val isIban: Boolean,
    @Json(name = "bankAccount") val bankAccount: BankAccountDto? = null,
    @Json(name = "documents") val documents: List<DocumentDto>? = null,
    @Json(name = "validFileExtensions") val validFileExtensions: String? = null,
    @Json(name = "validFileSize") val validFileSize: String? = null,
    @Json(name = "uploadIframeUrl") val uploadIframeUrl: String? = null,
    @Json(name = "documentStatusMessage") val documentStatusMessage: String? = null,
    @Json(name = "nbDaysUntilIdentityDocumentExpiration") val nbDaysUntilIdentityDocumentExpiration: Int? = null,
    @Json(name = "depositState") val depositState: Int? = null,
    @Json(name = "firstDepositAmount") val firstDepositAmount: String? = null,
    @Json(name = "frRemainingDaysToUpload") val frRemainingDaysToUpload: Double? = null,
    @Json(name = "frRemainingDaysToActivate") val frRemainingDaysToActivate: Double? = null,
    @Json(name = "frMinimumNumberOfDaysForCodeRegeneration") val frMinimumNumberOfDaysForCodeRegeneration: Int? = null,
    @Json(name = "frNumberOfDaysSinceActivationCodeSent") val frNumberOfDaysSinceActivationCodeSent: Double? = null,
    @Json(name = "identityValidationStatus") val identityValidationStatus: Int? = null
)
