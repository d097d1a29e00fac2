/*
 * Contract with a validate method taking two strings, plus a nested enum listing three kinds of
 * autocomplete validation failure.
 */
package com.jaldavex.core.textfield.ui.autocomplete;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface AddressAutocompleteService {

    enum AutocompleteError {
        INVALID_LENGTH,
        INVALID_CHARACTER,
        INVALID_ITEM;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    Object validate(String str, String str2);
}
