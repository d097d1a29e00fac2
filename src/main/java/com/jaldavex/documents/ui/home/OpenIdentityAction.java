/*
 * DocumentsViewEffect singleton with no state; INSTANCE is its only value.
 */
package com.jaldavex.documents.ui.home;

import documents.upload.DocumentsViewEffect;

public final class OpenIdentityAction implements DocumentsViewEffect {
    public static final OpenIdentityAction INSTANCE = new OpenIdentityAction();

    private OpenIdentityAction() {
    }
}
