/*
 * Injection provider whose get method calls the static create method, so every call builds a fresh
 * ReadyToClaimStore. Nothing is cached, and each consumer gets its own store.
 */
package com.jaldavex.mission.manager;

import javax.inject.Provider;

public final class MissionManagerFactory implements Provider {

    public static final MissionManagerFactory instance = new MissionManagerFactory();

    private MissionManagerFactory() {
    }

    ;

    public static final MissionManagerFactory getInstance() {
        return instance;
    }

    public static final ReadyToClaimStore create() {
        return new ReadyToClaimStore();
    }

    @Override
    public ReadyToClaimStore get() {
        return create();
    }

    ;
}
