/*
 * DocumentsViewEffect singleton with no state; INSTANCE is its only value.
 */
package com.jaldavex.documents.ui.garvelix.page2;

import documents.upload.DocumentsViewEffect;

public final class UploadFailed implements DocumentsViewEffect {
    public static final UploadFailed INSTANCE = new UploadFailed();

    private UploadFailed() {
    }
}
