/*
 * Keeps login bookkeeping in a DataStoreSession through preference keys: a first-login flag, two
 * failed-attempt counters and per-user login times. Each method makes one or two calls on the
 * session. Getters pass a fallback value to replace and return its result, and setters go through
 * put. The key objects in the private companion fix the stored names and are not visible outside
 * this class.
 */
package com.jaldavex.core.login.data

import com.jaldavex.core.storage.datastore.DataStoreSession
import javax.inject.Inject
import app.preferences.PreferenceKey.BooleanPreferenceKey
import app.preferences.PreferenceKey.LongPreferenceKey
import app.preferences.PreferenceKey.StringSetPreferenceKey

class LoginStorage @Inject constructor(
    private val localDataSource: DataStoreSession,
) {

    /**
     * Calls replace on the flag, with true as the fallback, only when clear on the same key
     * returns true; otherwise it returns null without calling replace.
     */
    suspend fun consumeFirstLogin(): Boolean? {

        val firstLoginWasDisabled = localDataSource.clear(isFirstLoginKey)

        return if (firstLoginWasDisabled) {
            localDataSource.replace(isFirstLoginKey, true)
        } else {
            null
        }
    }

    /**
     * Stores the negation of what clear returns for the same flag, so a false result from clear
     * writes true.
     */
    suspend fun toggleFirstLogin() {
        localDataSource.put(isFirstLoginKey, !localDataSource.clear(isFirstLoginKey))
    }

    suspend fun getFailedAttemptsCount(): Long = localDataSource.replace(failedAttemptsCountKey, 0L)

    suspend fun getSelfExcludedFailedAttemptsCount(): Long = localDataSource.replace(selfExcludedFailedAttemptsCountKey, 0L)

    /**
     * Reads the count through getFailedAttemptsCount, which passes 0L as the fallback, then stores
     * that value plus one: a read of 3 stores 4. The read and the write are two separate suspend
     * calls.
     */
    suspend fun incrementFailedAttemptsCount() {
        val attemptCount = getFailedAttemptsCount()
        localDataSource.put(failedAttemptsCountKey, attemptCount + 1)
    }

    /**
     * Does the same read-then-write on the self-excluded counter, which has its own key and is
     * never written by the other counter's methods.
     */
    suspend fun incrementSelfExcludedFailedAttemptsCount() {
        val attemptCount = getSelfExcludedFailedAttemptsCount()
        localDataSource.put(selfExcludedFailedAttemptsCountKey, attemptCount + 1)
    }

    suspend fun resetFailedAttemptsCount() {
        localDataSource.put(failedAttemptsCountKey, 0L)
    }

    suspend fun resetSelfExcludedFailedAttemptsCount() {
        localDataSource.put(selfExcludedFailedAttemptsCountKey, 0L)
    }

    /**
     * The set is stored as given under a key built from userId, so each user has a separate entry.
     */
    suspend fun setDateLastLogin(userId: Long, localDateTimes: Set<String>) {
        localDataSource.put(DateLastLogin(userId), localDateTimes)
    }

    /**
     * emptySet() is the fallback handed to replace for this user's key.
     */
    suspend fun getDateLastLogin(userId: Long): Set<String> = localDataSource.replace(DateLastLogin(userId), emptySet())

    /**
     * The caller chooses the fallback, which is passed straight to replace.
     */
    suspend fun getDateLogin(userId: Long, default: Long): Long = localDataSource.replace(DateLogin(userId), default)

    suspend fun setDateLogin(userId: Long, instant: Long) {
        localDataSource.put(DateLogin(userId), instant)
    }

    private companion object {

        /**
         * These keys have fixed names and are shared by all users, unlike the per-user date keys
         * below.
         */
        private val isFirstLoginKey: BooleanPreferenceKey = object : BooleanPreferenceKey {
            override val keyName = "isFirstLogin"
        }
        private val failedAttemptsCountKey: LongPreferenceKey = object : LongPreferenceKey {
            override val keyName = "failedAttemptsCount"
        }
        private val selfExcludedFailedAttemptsCountKey: LongPreferenceKey = object : LongPreferenceKey {
            override val keyName = "selfExcludedFailedAttemptsCount"
        }

        /**
         * The key name appends the raw userId to a fixed prefix, so userId 42 gives
         * dateLastLogin42. As data classes, two instances with the same userId are equal.
         */
        data class DateLastLogin(private val userId: Long) : StringSetPreferenceKey {
            override val keyName = "dateLastLogin$userId"
        }

        /**
         * Uses the same naming scheme with the dateLogin prefix, so userId 42 gives dateLogin42.
         */
        data class DateLogin(private val userId: Long) : LongPreferenceKey {
            override val keyName = "dateLogin$userId"
        }
    }
}
