/*
 * Lists two chat exit choices; entries keeps declaration order: Quit, then CustomerService.
 */
package com.jaldavex.feature.chat.ui.chat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChatExit {
    Quit,
    CustomerService;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
