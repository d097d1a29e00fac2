/*
 * Caches the logged-in user's documents for twenty minutes and passes activation and upload calls
 * through. getUserDocuments answers LoggedOutDocuments when nobody is logged in and serves the
 * cache while it is fresh. Otherwise it fetches, stamps lastUpdate and stores the result, and
 * clearCache resets both fields. Fetching and activation can set the account-confirmed reminder
 * flag.
 */
package com.jaldavex.androidusermodule.domain.user.document

import com.jaldavex.androidusermodule.domain.reminders.ReminderPreferences
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadType
import com.jaldavex.androidusermodule.domain.user.document.model.DocumentUploadStatus
import io.reactivex.Single
import core.common.util.extension.isStillValid
import core.common.util.extension.isTrue
import core.common.user.UserManager
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DocumentManager @Inject constructor(
    private val documentApiClient: DocumentApiClient,
    private val reminderPreferences: ReminderPreferences,
    private val userManager: UserManager
) {

    companion object {
        private const val USER_DOCUMENT_CACHE: Int = 20
    }

    /**
     * Starts as LoggedOutDocuments and goes back to it on clearCache.
     */
    private var cachedDocuments: Documents = LoggedOutDocuments
    private var lastUpdate: Date? = null
    private val isValidCache: Boolean
        get() = lastUpdate?.isStillValid(USER_DOCUMENT_CACHE, TimeUnit.MINUTES).isTrue

    /**
     * On a successful activation the account-confirmed reminder is flagged to be shown.
     */
    fun activate(code: String): Single<ActivatePostResponse> {
        return documentApiClient.activate(code).doOnSuccess {
            reminderPreferences.saveAccountConfirmedReminderToBeShown(true)
        }
    }

    fun clearCache() {
        cachedDocuments = LoggedOutDocuments
        lastUpdate = null
    }

    /**
     * forceRefresh skips the freshness check; the logged-out path never reads or writes the cache.
     */
    fun getUserDocuments(forceRefresh: Boolean = false): Single<out Documents> {
        return if (!userManager.isLoggedIn()) Single.just(LoggedOutDocuments)
        else if (forceRefresh || !isValidCache) {
            return documentApiClient.getUserDocuments().doOnSuccess {
                if (!it.isUserActivated()) {
                    reminderPreferences.saveAccountConfirmedReminderToBeShown(true)
                }
                // The timestamp and cache are written only on success, so a failed fetch leaves
                // the previous cache and time in place.
                lastUpdate = Date()
            }.map {
                cachedDocuments = LoggedInDocuments(it)
                cachedDocuments
            }
        } else {
            Single.just(cachedDocuments)
        }
    }

    fun uploadDocument(
        documentType: DocumentUploadType,
        document: List<File>,
        regulationToken: String?
    ): Single<DocumentUploadStatus> {
        return documentApiClient.uploadDocument(documentType, document, regulationToken)
    }
}
