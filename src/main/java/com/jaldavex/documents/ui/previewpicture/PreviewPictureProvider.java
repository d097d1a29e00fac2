/*
 * Provider singleton whose get delegates to the static createState. Each call returns a fresh
 * PreviewPictureConverter, so no instance is shared.
 */
package com.jaldavex.documents.ui.previewpicture;

import javax.inject.Provider;

public final class PreviewPictureProvider implements Provider {
    public static final PreviewPictureProvider INSTANCE = new PreviewPictureProvider();

    private PreviewPictureProvider() {
    }

    @Override
    public PreviewPictureConverter get() {
        return createState();
    }

    public static final PreviewPictureProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Also callable directly, without going through the provider instance.
     */
    public static final PreviewPictureConverter createState() {
        return new PreviewPictureConverter();
    }
}
