package com.jaldavex.core.challenge.data.api;

import kotlin.jvm.functions.Function0;

import retrofit2.x_2;

public final class ChallengeServiceCall implements Function0 {
    public final x_2 service;

    public ChallengeServiceCall(x_2 service) {
        this.service = service;
    }

    /**
     * Always returns null; the only effect is SessionDataSource.createSession on service.
     */
    @Override
    public final Object invoke() {
        SessionDataSource.createSession(service);
        return null;
    }
}
