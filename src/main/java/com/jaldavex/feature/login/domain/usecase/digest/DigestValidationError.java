/*
 * Lists two validation failures, length and characters, with $ENTRIES caching them in declaration
 * order.
 */
package com.jaldavex.feature.login.domain.usecase.digest;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DigestValidationError {
    INVALID_LENGTH,
    INVALID_CHARACTERS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
