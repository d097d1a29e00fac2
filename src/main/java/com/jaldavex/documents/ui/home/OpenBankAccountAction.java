/*
 * DocumentsViewEffect singleton with no state; INSTANCE is its only value.
 */
package com.jaldavex.documents.ui.home;

import documents.upload.DocumentsViewEffect;

public final class OpenBankAccountAction implements DocumentsViewEffect {
    public static final OpenBankAccountAction INSTANCE = new OpenBankAccountAction();

    private OpenBankAccountAction() {
    }
}
