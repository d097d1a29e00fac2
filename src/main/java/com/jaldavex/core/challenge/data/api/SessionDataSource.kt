/*
 * Holds a Retrofit proxy for ChallengeApi, created lazily on the first read of api and reused
 * after that.
 */
package com.jaldavex.core.challenge.data.api

import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

class SessionDataSource(
    retrofit: Retrofit,
    private val ioDispatcher: CoroutineDispatcher,
) {

    private val api = lazy { retrofit.create(ChallengeApi::class.java) }

}
