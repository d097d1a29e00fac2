/*
 * Seven document kinds in declaration order, with a cached entries list built from values().
 */
package app.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DocumentSubtype {
   IDENTITY_CARD,
   PASSPORT,
   DRIVER_LICENSE,
   VISA,
   RESIDENT_CARD,
   POA,
   MAIL_CODE;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
