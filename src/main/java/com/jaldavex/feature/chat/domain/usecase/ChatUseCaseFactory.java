/*
 * Supplies ChatInputValidator instances for dependency injection through one shared factory
 * object; get() delegates to create(), so every request builds a new validator.
 */
package com.jaldavex.feature.chat.domain.usecase;


public final class ChatUseCaseFactory implements dagger.internal.Factory {
    public static final ChatUseCaseFactory instance = new ChatUseCaseFactory();

    private ChatUseCaseFactory() {
    }

    public static final ChatUseCaseFactory getInstance() {
        return instance;
    }

    public static final ChatInputValidator create() {
        return new ChatInputValidator();
    }

    @Override
    public ChatInputValidator get() {
        return create();
    }
}
