/*
 * Coordinates the signed-in user's verification documents. It keeps two caches built from the API
 * client: one holds account validations, and the other holds the activation code status with a
 * 20-minute timeout. Both are read only while the session is authenticated. Calls that change
 * server state, such as activating a code or requesting a validation code, clear these caches and
 * evict the API client's entries once they succeed. getPendingValidations combines validations,
 * fetched documents and code status into the requirements still open, and fetching and uploading
 * run on the injected dispatcher.
 */
package com.jaldavex.documents.manager

import app.documents.mapper.DocumentTypeMapper
import app.documents2.AccountRequirement
import app.documents2.AccountValidations
import app.documents2.ActivateResult
import app.documents2.ActivationCodeStatus
import app.documents2.DocumentStatus
import app.extensions.isFalse
import app.fetchcache.CacheFactory
import app.fetchcache.TimedFetchCache
import app.platform.SystemWrapper
import app.regulation.config.RegulationConfig
import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.data.api.DocumentsApiClient
import com.jaldavex.documents.domain.model.Document
import com.jaldavex.documents.domain.model.DocumentUploadModel
import com.jaldavex.documents.domain.model.DocumentUploadOneSide
import com.jaldavex.documents.domain.model.DocumentUploadTwoSides
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import documents.mapping.DocumentMapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Maybe
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

class DocumentManager @Inject constructor(
    private val documentApiClient: DocumentsApiClient,
    private val userManager: SessionManager,
    private val regulationBehavior: RegulationConfig,
    cachedSingleFactory: CacheFactory,
    systemWrapper: SystemWrapper,
    private val documentMapper: DocumentMapper,
    private val documentTypeMapper: DocumentTypeMapper,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * Created once per instance. observeAccountValidations inspects its cachedValue to pick a
     * fetch mode, and observeRequiredDocuments reads it without fetching.
     */
    private val accountValidationsCache = cachedSingleFactory.createSingleCache(
        documentApiClient.getAccountValidations().singleOrError()
    )

    /**
     * Activation code status, cached with a 20-minute timeout and given systemWrapper.
     * refreshDocuments clears it and forces a refresh.
     */
    private val documentsCache: TimedFetchCache<ActivationCodeStatus> = cachedSingleFactory.createTimedCache(
        documentApiClient.getActivationCodeStatus().singleOrError(),
        timeout = 20,
        TimeUnit.MINUTES,
        systemWrapper
    )

    fun validateActivationCode(code: String): Single<ActivateResult> =
        documentApiClient.activateAddressCode(code)
            .singleOrError()
            .doOnSuccess {
                // Both caches are reset only on success, so a rejected code leaves all cached
                // values as they were.
                refreshAccountValidations()
                refreshDocuments()
            }

    fun clearCaches() {
        accountValidationsCache.clear()
        documentsCache.clear()
        // Besides the two local caches, the API client evicts its own documents and validation
        // entries.
        documentApiClient.apply {
            evictDocumentsAndValidationCaches()
        }
    }

    /**
     * The API client's stored validations are evicted along with the local cache.
     */
    fun refreshAccountValidations() {
        accountValidationsCache.clear()
        documentApiClient.evictAccountValidations()
    }

    /**
     * When not authenticated this returns an empty Maybe without touching the cache, so no request
     * is made.
     */
    fun observeAccountValidations() =
        if (userManager.isAuthenticated()) {
            // An empty cached value is fetched normally, any other value is fetched again with the flag set
            when (accountValidationsCache.cachedValue) {
                AccountValidations.empty -> accountValidationsCache.getOrFetch()
                else -> accountValidationsCache.getOrFetch(true)
            }.toMaybe()
        } else Maybe.empty()

    /**
     * Returns an empty Maybe when not authenticated. Otherwise the fetch mode depends on the
     * cached validations and the cached status.
     */
    fun observeRequiredDocuments(): Maybe<ActivationCodeStatus> {
        return if (userManager.isAuthenticated()) {
            val accountValidations = accountValidationsCache.cachedValue
            when {
                // The flagged fetch is chosen only when the cached status is not VALIDATED and the
                // isFalse check on the nullable containment result fails. With no cached
                // validations that result is null, so isFalse's handling of null decides the
                // branch.
                !accountValidations?.mandatoryRemaining?.contains(AccountRequirement.ADDRESS).isFalse && documentsCache.cachedValue != ActivationCodeStatus.VALIDATED ->
                    documentsCache.getOrFetch(true)
                else -> documentsCache.getOrFetch()
            }.toMaybe()
        } else Maybe.empty()
    }

    /**
     * Runs the API call on defaultDispatcher, converts each returned entry with documentMapper,
     * and exposes the result as an Rx Single.
     */
    fun fetchDocuments() = rxSingle(defaultDispatcher) {
        documentApiClient
            .getDocuments()
            .map {
                documentMapper.toDocument(it)
            }
    }

    /**
     * Starts from every remaining requirement and drops each one that is already covered. DECLINED
     * documents are ignored.
     */
    fun getPendingValidations(
        accountValidations: AccountValidations,
        documents: List<Document>,
        activationCodeStatus: ActivationCodeStatus
    ) = accountValidations
        .allRemaining
        .let { requirements ->
            val validDocuments = documents
                .filter { it.status != DocumentStatus.DECLINED }

            // Iterates the original list while removing from a mutable copy, so nothing is
            // modified during iteration. remove drops only the first matching entry.
            requirements.toMutableList().also { pendingValidations ->
                requirements.forEach { requirement ->
                    when (requirement) {
                        // IDENTITY counts as covered when any document type required by the
                        // regulation config is present among the non-declined documents.
                        AccountRequirement.IDENTITY -> regulationBehavior.requiredDocuments.forEach { requiredDocument ->
                            if (hasDocumentOfType(validDocuments, requiredDocument)) {
                                pendingValidations.remove(requirement)
                            }
                        }
                        // Any activation status other than NOT_REQUESTED covers ADDRESS. For
                        // example, requirements [ADDRESS, BANK] with status NOT_REQUESTED and
                        // documents of one non-declined ADDRESS and one DECLINED BANK give [BANK].
                        AccountRequirement.ADDRESS -> if (activationCodeStatus != ActivationCodeStatus.NOT_REQUESTED ||
                            hasDocumentOfType(validDocuments, DocumentType.ADDRESS)
                        ) {
                            pendingValidations.remove(requirement)
                        }
                        AccountRequirement.BANK -> if (hasDocumentOfType(validDocuments, DocumentType.BANK)) {
                            pendingValidations.remove(requirement)
                        }
                    }
                }
            }
        }

    /**
     * The refresh runs only after the validation code request completes. If the request fails,
     * nothing is cleared.
     */
    fun refreshDocumentsCompletable(): Completable = documentApiClient
        .requestAddressValidationCode()
        .doOnComplete(::refreshDocuments)

    /**
     * Clears the local status and the API client's stored code, then asks the timed cache to
     * refresh with force.
     */
    private fun refreshDocuments() {
        documentsCache.clear()
        documentApiClient.evictAddressValidationCode()
        documentsCache.refresh(forceRefresh = true)
    }

    suspend fun uploadDocument(
        type: DocumentType,
        documentUploadModel: DocumentUploadModel,
    ): Result<Unit, Throwable> = runSuspendCatching {
        withContext(defaultDispatcher) {
            // Two-sided uploads send the recto file before the verso file.
            val file = when (documentUploadModel) {
                is DocumentUploadOneSide -> listOf(File(documentUploadModel.file))
                is DocumentUploadTwoSides -> listOf(
                    File(documentUploadModel.fileRecto),
                    File(documentUploadModel.fileVerso),
                )
            }
            // runSuspendCatching returns any exception from the type mapping or the upload as a
            // failed Result instead of throwing it.
            documentApiClient.uploadDocuments(
                documentType = documentTypeMapper.toDtoType(type),
                documentSerialNumber = documentUploadModel.identityNumber,
                files = file,
            )
        }
    }

    /**
     * Compares only the type, not the status. The callers filter out declined documents first.
     */
    private fun hasDocumentOfType(documents: List<Document>, requiredDocument: DocumentType) = documents.any {
        it.type == requiredDocument
    }

    companion object
}
