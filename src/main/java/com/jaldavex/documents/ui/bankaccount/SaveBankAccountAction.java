/*
 * Stateless DocumentsViewEffect singleton; the private constructor leaves INSTANCE as its only
 * value.
 */
package com.jaldavex.documents.ui.bankaccount;

import documents.upload.DocumentsViewEffect;

public final class SaveBankAccountAction implements DocumentsViewEffect {
    public static final SaveBankAccountAction INSTANCE = new SaveBankAccountAction();

    private SaveBankAccountAction() {
    }
}
