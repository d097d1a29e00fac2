/*
 * DocumentsViewEffect singleton with no state; INSTANCE is its only value.
 */
package com.jaldavex.documents.ui.home;

import documents.upload.DocumentsViewEffect;

public final class OpenHelpAction implements DocumentsViewEffect {
    public static final OpenHelpAction INSTANCE = new OpenHelpAction();

    private OpenHelpAction() {
    }
}
