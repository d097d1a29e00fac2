/*
 * Three verification scopes, ALL, IDENTITY and ADDRESS, with a cached entries list.
 */
package app.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationScope {
   ALL,
   IDENTITY,
   ADDRESS;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
