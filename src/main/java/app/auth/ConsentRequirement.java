/*
 * Enumerates the consent steps a login can require, each bound through Moshi's @Json to the
 * lowercase snake_case string used on the wire.
 */
package app.auth;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConsentRequirement {
   @Json(
      name = "account_limits"
   )
   ACCOUNT_LIMITS,
   @Json(
      name = "birthdate"
   )
   BIRTHDATE,
   @Json(
      name = "deposit_threshold_personal_data"
   )
   DEPOSIT_THRESHOLD_PERSONAL_DATA,
   @Json(
      name = "deposit_threshold_identity_document"
   )
   DEPOSIT_THRESHOLD_IDENTITY_DOCUMENT,
   @Json(
      name = "gather_consent"
   )
   GATHER_CONSENT,
   @Json(
      name = "iban"
   )
   IBAN,
   @Json(
      name = "identity_documents"
   )
   IDENTITY_DOCUMENT,
   @Json(
      name = "terms_and_conditions"
   )
   TERMS_AND_CONDITIONS;

   /**
    * Kotlin's read-only list of all constants, in declaration order, built once from values().
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
