/*
 * Shared factory object that supplies PrechatViewStateMapper for dependency injection; get() calls
 * create(), which builds a new mapper on every call, so nothing is cached.
 */
package com.jaldavex.feature.chat.ui.prechat;

import dagger.internal.Factory;

public final class PreChatUseCaseFactory implements Factory {
    public static final PreChatUseCaseFactory instance = new PreChatUseCaseFactory();

    private PreChatUseCaseFactory() {
    }

    public static final PreChatUseCaseFactory getInstance() {
        return instance;
    }

    public static final PrechatViewStateMapper create() {
        return new PrechatViewStateMapper();
    }

    @Override
    public PrechatViewStateMapper get() {
        return create();
    }
}
