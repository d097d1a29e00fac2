/*
 * Shares one provider instance whose get calls the static create, so each request yields a new
 * ScoreResultConverter; getInstance and INSTANCE return the same object.
 */
package com.jaldavex.feature.icje.ui.result;

import javax.inject.Provider;

public final class ResultProvider implements Provider {

    public static final ResultProvider INSTANCE = new ResultProvider();

    private ResultProvider() {
    }

    public static final ResultProvider getInstance() {
        return INSTANCE;
    }

    public static final ScoreResultConverter create() {
        return new ScoreResultConverter();
    }

    @Override // javax.inject.Provider
    public ScoreResultConverter get() {
        return create();
    }
}
