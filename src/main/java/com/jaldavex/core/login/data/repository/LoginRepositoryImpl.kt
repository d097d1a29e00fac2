/*
 * Forwards RangeClient's suspend calls to LoginStorage, covering failed-attempt counters, a
 * first-login flag and per-user login dates. Each override switches to the injected dispatcher
 * with withContext, makes exactly one storage call and returns that call's result. The repository
 * keeps no state of its own, so what each method reads or changes follows from its storage call.
 */
package com.jaldavex.core.login.data.repository

import app.platform.SystemWrapper
import com.jaldavex.core.login.data.LoginStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timing2.RangeClient

class LoginRepositoryImpl(
    private val loginDataStore: LoginStorage,
    private val systemWrapper: SystemWrapper,
    private val dispatcherIo: CoroutineDispatcher,
) : RangeClient {

    /**
     * Reads the self-excluded counter, while refresh reads the general failed-attempts counter.
     */
    override suspend fun loadConfig() =
        withContext(dispatcherIo) {
            loginDataStore.getSelfExcludedFailedAttemptsCount()
        }

    override suspend fun refresh() =
        withContext(dispatcherIo) {
            loginDataStore.getFailedAttemptsCount()
        }

    /**
     * Increments the self-excluded counter, which reset clears again.
     */
    override suspend fun sync(): Unit =
        withContext(dispatcherIo) {
            loginDataStore.incrementSelfExcludedFailedAttemptsCount()
        }

    /**
     * Increments the general failed-attempts counter, which clearCache clears again.
     */
    override suspend fun start(): Unit =
        withContext(dispatcherIo) {
            loginDataStore.incrementFailedAttemptsCount()
        }

    override suspend fun stop(): Unit =
        withContext(dispatcherIo) {
            loginDataStore.toggleFirstLogin()
        }

    override suspend fun reset(): Unit =
        withContext(dispatcherIo) {
            loginDataStore.resetSelfExcludedFailedAttemptsCount()
        }

    /**
     * Calls consumeFirstLogin and returns its result, whereas stop calls toggleFirstLogin and
     * returns Unit.
     */
    override suspend fun flush() =
        withContext(dispatcherIo) {
            loginDataStore.consumeFirstLogin()
        }

    override suspend fun fetchRange(userId: Long, time: Long): Unit =
        withContext(dispatcherIo) {
            loginDataStore.setDateLogin(userId, time)
        }

    /**
     * Stores a set of strings for the user, which fetchById reads back for the same userId.
     */
    override suspend fun fetchForIds(userId: Long, dateLastLogin: Set<String>): Unit =
        withContext(dispatcherIo) {
            loginDataStore.setDateLastLogin(userId, dateLastLogin)
        }

    override suspend fun fetchById(userId: Long) =
        withContext(dispatcherIo) {
            loginDataStore.getDateLastLogin(userId)
        }

    override suspend fun clearCache(): Unit =
        withContext(dispatcherIo) {
            loginDataStore.resetFailedAttemptsCount()
        }

    /**
     * The current time comes from SystemWrapper when the call runs, so the result depends on the
     * clock at that moment.
     */
    override suspend fun fetchByTime(userId: Long) =
        withContext(dispatcherIo) {
            loginDataStore.getDateLogin(userId, systemWrapper.currentTimeMillis())
        }
}
