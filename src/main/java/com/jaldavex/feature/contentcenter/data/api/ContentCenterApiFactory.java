/*
 * Shared factory object supplying ContentCenterArticleDtoMapper for dependency injection; get()
 * delegates to create(), so each request returns a new mapper and the factory itself holds no
 * state.
 */
package com.jaldavex.feature.contentcenter.data.api;

import dagger.internal.Factory;

public final class ContentCenterApiFactory implements Factory {
    public static final ContentCenterApiFactory instance = new ContentCenterApiFactory();

    private ContentCenterApiFactory() {
    }

    public static final ContentCenterApiFactory getInstance() {
        return instance;
    }

    public static final ContentCenterArticleDtoMapper create() {
        return new ContentCenterArticleDtoMapper();
    }

    @Override
    public ContentCenterArticleDtoMapper get() {
        return create();
    }
}
