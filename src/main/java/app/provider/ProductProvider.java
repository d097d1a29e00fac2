/*
 * Shared provider whose get and static create each return a new DocumentTypeMapper per call; only
 * the provider itself is shared, through INSTANCE and getInstance.
 */
package app.provider;

import dagger.internal.Provider;

/**
 * Provides {@link DocumentTypeMapper} instances through a shared factory.
 */
public final class ProductProvider implements Provider {
    public static final ProductProvider INSTANCE = new ProductProvider();
    private ProductProvider() {
    }

    public static final ProductProvider getInstance() {
        return INSTANCE;
    }

    public static final DocumentTypeMapper create() {
        return new DocumentTypeMapper();
    }

    @Override
    public DocumentTypeMapper get() {
        return create();
    }

}
