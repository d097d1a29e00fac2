/*
 * A singleton javax.inject Provider whose get builds a new AppliedBonusInfoMapper through the
 * static createWebViewCommand.
 */
package com.jaldavex.user.settings;

import javax.inject.Provider;

public final class WebViewProviderFactory implements Provider {
    public static final WebViewProviderFactory instance = new WebViewProviderFactory();

    private WebViewProviderFactory() {
    }

    public static final WebViewProviderFactory getInstance() {
        return instance;
    }

    public static final AppliedBonusInfoMapper createWebViewCommand() {
        return new AppliedBonusInfoMapper();
    }

    @Override
    public AppliedBonusInfoMapper get() {
        // Nothing is cached, so each call returns a separate instance.
        return createWebViewCommand();
    }
}
