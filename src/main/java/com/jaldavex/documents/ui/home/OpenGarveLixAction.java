/*
 * DocumentsViewEffect singleton with no state; INSTANCE is its only value.
 */
package com.jaldavex.documents.ui.home;

import documents.upload.DocumentsViewEffect;

public final class OpenGarveLixAction implements DocumentsViewEffect {
    public static final OpenGarveLixAction INSTANCE = new OpenGarveLixAction();

    private OpenGarveLixAction() {
    }
}
