/*
 * Lists the states of a validation, each tied by Moshi's @Json to a PascalCase wire name, so
 * constants can be renamed without changing JSON.
 */
package app.auth;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidationStatus {
   @Json(
      name = "DigestToValidate"
   )
   DIGEST_TO_VALIDATE,
   @Json(
      name = "Failed"
   )
   FAILED,
   @Json(
      name = "Validated"
   )
   VALIDATED;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
