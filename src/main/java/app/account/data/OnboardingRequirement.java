/*
 * Lists onboarding steps, each tied to a fixed lowercase string read through getValue; the string
 * need not match the constant name, e.g. LIMITS gives "account_limits" and IDENTITY_DOCUMENT gives
 * "identity_documents".
 */
package app.account.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OnboardingRequirement {
   BIRTHDATE("birthdate"),
   DEPOSIT_THRESHOLD_IDENTITY_DOCUMENT("deposit_threshold_identity_document"),
   DEPOSIT_THRESHOLD_PERSONAL_DATA("deposit_threshold_personal_data"),
   GATHER_CONSENT("gather_consent"),
   IBAN("iban"),
   IDENTITY_DOCUMENT("identity_documents"),
   LIMITS("account_limits"),
   TNC("terms_and_conditions");

   @NotNull
   private final String value;
   /**
    * Kotlin EnumEntries view over values(), built once at class load.
    */
   private static final EnumEntries<OnboardingRequirement> entries = EnumEntriesKt.enumEntries(values());

   private OnboardingRequirement(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
