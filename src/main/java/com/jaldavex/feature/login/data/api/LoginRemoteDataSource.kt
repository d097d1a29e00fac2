/*
 * Wraps a Retrofit-generated LoginDigestApi so that each login digest step runs off the caller's
 * thread. Each suspend method moves to the injected ioDispatcher with withContext, makes one api
 * call keyed by loginId, and returns that call's result unchanged. The two identity document
 * methods first use DocumentMapper to turn an IdentityDocument into form fields and multipart file
 * parts. The methods share only the api proxy and the injected collaborators, so they can be
 * called in any order.
 */
package com.jaldavex.feature.login.data.api

import com.jaldavex.feature.login.data.api.dto.digest.DigestBirthdateRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestDepositThresholdPersonalDataRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestGatherConsentRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestIbanRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestLimitsRequestDto
import documents.mapping.DocumentMapper
import app.account.data.IdentityDocument
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class LoginRemoteDataSource @Inject constructor(
    retrofitClient: Retrofit,
    private val documentsMapper: DocumentMapper,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Built once, when the data source is constructed. Retrofit's create returns a proxy whose
     * methods turn the LoginDigestApi declarations into HTTP requests.
     */
    private val api = retrofitClient.create(LoginDigestApi::class.java)

    /**
     * Sends the given digestType to the skip-digest endpoint, postSkipDigest.
     */
    suspend fun requestDigest(
        loginId: String,
        digestType: String
    ) = withContext(ioDispatcher) {
        api.postSkipDigest(loginId, digestType)
    }

    suspend fun requestBirthdate(
        loginId: String,
        birthdateRequestDto: DigestBirthdateRequestDto
    ) = withContext(ioDispatcher) {
        api.postBirthdate(loginId, birthdateRequestDto)
    }

    suspend fun requestIdentityDocument(
        loginId: String,
        digestRequestIdentityDocument: IdentityDocument
    ) = withContext(ioDispatcher) {
        // Only the document type goes into the form fields here. requestIdentityDocumentUpload
        // also passes the serial number and posts to a different endpoint.
        val formFields = documentsMapper.buildFormFields(
            documentType = digestRequestIdentityDocument.documentType,
        )
        // Parts sent from these login calls are never indexed.
        val files = documentsMapper.buildMultipartParts(
            digestRequestIdentityDocument.files,
            indexed = false
        )
        // This call is the last expression in the withContext block, so its result is what the
        // method returns.
        api.postDepositThresholdIdentityDocument(loginId, formFields, files)

    }

    suspend fun requestDepositThreshold(
        loginId: String,
        digestRequestDepositThresholdDto: DigestDepositThresholdPersonalDataRequestDto
    ) = withContext(ioDispatcher) {
        api.postDepositThresholdPersonalData(loginId, digestRequestDepositThresholdDto)
    }

    suspend fun requestGatherConsent(
        loginId: String,
        dto: DigestGatherConsentRequestDto
    ) = withContext(ioDispatcher) {
        api.postGatherConsent(loginId, dto)
    }

    suspend fun requestIban(
        loginId: String,
        digestIbanRequestDto: DigestIbanRequestDto
    ) = withContext(ioDispatcher) {
        api.postIban(loginId, digestIbanRequestDto)
    }

    suspend fun requestIdentityDocumentUpload(
        loginId: String,
        digestRequestIdentityDocument: IdentityDocument
    ) = withContext(ioDispatcher) {
        val formFields = documentsMapper.buildFormFields(
            documentType = digestRequestIdentityDocument.documentType,
            serialNumber = digestRequestIdentityDocument.documentSerialNumber
        )
        val files = documentsMapper.buildMultipartParts(
            digestRequestIdentityDocument.files,
            indexed = false
        )
        api.postIdentityDocuments(loginId, formFields, files)

    }

    suspend fun requestLimits(
        loginId: String,
        digestLimitsRequestDto: DigestLimitsRequestDto
    ) = withContext(ioDispatcher) {
        api.postLimits(loginId, digestLimitsRequestDto)
    }

    /**
     * Sends only the loginId, with no request body, to the terms-and-conditions endpoint.
     */
    suspend fun requestDigestOnly(
        loginId: String
    ) = withContext(ioDispatcher) {
        api.postTermsAndConditions(loginId)
    }
}
