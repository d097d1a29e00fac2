/*
 * Enum of seven autofill categories for text fields, the last being NONE.
 */
package com.jaldavex.core.textfield.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AutofillType {
    ADDRESS,
    ADDITIONAL,
    COUNTRY,
    DISTRICT,
    POSTCODE,
    TOWN,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
