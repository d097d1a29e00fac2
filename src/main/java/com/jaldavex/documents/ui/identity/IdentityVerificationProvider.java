/*
 * Provider singleton whose get delegates to the static createState. Each request therefore builds
 * a new DocumentTypeTitleMapper instead of reusing one.
 */
package com.jaldavex.documents.ui.identity;

import javax.inject.Provider;

public final class IdentityVerificationProvider implements Provider {
    public static final IdentityVerificationProvider INSTANCE = new IdentityVerificationProvider();

    private IdentityVerificationProvider() {
    }

    @Override
    public DocumentTypeTitleMapper get() {
        return createState();
    }

    public static final IdentityVerificationProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Also callable directly, without going through the provider instance.
     */
    public static final DocumentTypeTitleMapper createState() {
        return new DocumentTypeTitleMapper();
    }
}
