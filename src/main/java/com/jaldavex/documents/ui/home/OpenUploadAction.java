/*
 * DocumentsViewEffect singleton with no state; INSTANCE is its only value.
 */
package com.jaldavex.documents.ui.home;

import documents.upload.DocumentsViewEffect;

public final class OpenUploadAction implements DocumentsViewEffect {
    public static final OpenUploadAction INSTANCE = new OpenUploadAction();

    private OpenUploadAction() {
    }
}
