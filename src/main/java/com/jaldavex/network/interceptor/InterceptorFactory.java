/*
 * Injection provider whose get method returns a new EncodedQueryInterceptor on every call through
 * the static create method. getInstance and the instance field return the same provider object.
 */
package com.jaldavex.network.interceptor;

import javax.inject.Provider;

public final class InterceptorFactory implements Provider {

    public static final InterceptorFactory instance = new InterceptorFactory();

    private InterceptorFactory() {
    }

    ;

    public static final InterceptorFactory getInstance() {
        return instance;
    }

    public static final EncodedQueryInterceptor create() {
        return new EncodedQueryInterceptor();
    }

    @Override
    public EncodedQueryInterceptor get() {
        return create();
    }

    ;
}
