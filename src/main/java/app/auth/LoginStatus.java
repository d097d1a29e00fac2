/*
 * Lists the outcomes a login attempt can report; Moshi's @Json binds each constant to its
 * PascalCase wire name, so renaming a constant leaves the JSON unchanged.
 */
package app.auth;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginStatus {
   @Json(
      name = "AccountBlocked"
   )
   ACCOUNT_BLOCKED,
   @Json(
      name = "AwaitingICJETest"
   )
   AWAITING_ICJE_TEST,
   @Json(
      name = "Failed"
   )
   FAILED,
   @Json(
      name = "PendingValidation"
   )
   PENDING_VALIDATION,
   @Json(
      name = "PendingGatherConsent"
   )
   PENDING_GATHER_CONSENT,
   @Json(
      name = "SessionTimeLimitExceeded"
   )
   SESSION_TIME_LIMIT_EXCEEDED,
   @Json(
      name = "UserCountryDoesNotAllowLogin"
   )
   USER_COUNTRY_DOES_NOT_ALLOW_LOGIN,
   @Json(
      name = "WrongLoginPassword"
   )
   WRONG_LOGIN_PASSWORD;

   /**
    * Entries list built once from values(), in declaration order.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
