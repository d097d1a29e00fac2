/*
 * Exposes one shared provider whose get delegates to the static create, so every call, through
 * either path, builds a fresh ContentItemMapper rather than reusing one.
 */
package com.jaldavex.feature.contentcenter.ui;

import javax.inject.Provider;

public final class ContentCenterProvider implements Provider {

    public static final ContentCenterProvider INSTANCE = new ContentCenterProvider();

    private ContentCenterProvider() {
    }

    public static final ContentCenterProvider getInstance() {
        return INSTANCE;
    }

    public static final ContentItemMapper create() {
        return new ContentItemMapper();
    }

    @Override // javax.inject.Provider
    public ContentItemMapper get() {
        return create();
    }
}
