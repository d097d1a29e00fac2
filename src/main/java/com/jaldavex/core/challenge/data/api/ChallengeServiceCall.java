/*
 * A Function0 that asks the stored Retrofit instance for a ChallengeApi implementation each time
 * it is invoked, calling create again on every invoke.
 */
package com.jaldavex.core.challenge.data.api;

import kotlin.jvm.functions.Function0;
import retrofit2.Retrofit;

public final class ChallengeServiceCall implements Function0 {
    public final Retrofit service;

    public ChallengeServiceCall(Retrofit service) {
        this.service = service;
    }

    @Override
    public final Object invoke() {
        return service.create(ChallengeApi.class);
    }
}
