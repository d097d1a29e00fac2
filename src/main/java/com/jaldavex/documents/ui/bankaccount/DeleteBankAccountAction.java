/*
 * Stateless DocumentsViewEffect singleton; the private constructor leaves INSTANCE as its only
 * value.
 */
package com.jaldavex.documents.ui.bankaccount;

import documents.upload.DocumentsViewEffect;

public final class DeleteBankAccountAction implements DocumentsViewEffect {
    public static final DeleteBankAccountAction INSTANCE = new DeleteBankAccountAction();

    private DeleteBankAccountAction() {
    }
}
