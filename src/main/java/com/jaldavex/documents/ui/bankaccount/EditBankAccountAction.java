/*
 * Stateless DocumentsViewEffect singleton; the private constructor leaves INSTANCE as its only
 * value.
 */
package com.jaldavex.documents.ui.bankaccount;

import documents.upload.DocumentsViewEffect;

public final class EditBankAccountAction implements DocumentsViewEffect {
    public static final EditBankAccountAction INSTANCE = new EditBankAccountAction();

    private EditBankAccountAction() {
    }
}
