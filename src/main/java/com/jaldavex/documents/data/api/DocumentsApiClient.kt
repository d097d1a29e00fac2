/*
 * Wraps a Retrofit-created DocumentsService for the documents and validation endpoints. Rx
 * endpoints are passed through `map` to turn DTOs into domain results. Suspend endpoints are moved
 * onto the injected IO dispatcher. The evict methods hand endpoint path strings to the shared
 * OkHttp Cache's `removeUrlMatches` extension. Uploads first build text/plain attribute bodies and
 * multipart file parts, then call the service once with both.
 */
package com.jaldavex.documents.data.api

import com.jaldavex.documents.data.api.dto.DocumentDto
import app.documents2.AccountValidations
import app.documents2.ActivateResult
import app.documents2.ActivationCodeStatus
import com.jaldavex.documents.domain.model.toActivateResult
import com.jaldavex.documents.domain.model.toActivationCodeStatus
import doctype.DocumentDtoType
import app.extensions.removeUrlMatches
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import documents.mapping.AccountValidationsMapper
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

class DocumentsApiClient(
    kongRetrofit: Retrofit,
    private val cache: Cache,
    private val ioDispatcher: CoroutineDispatcher,
    private val accountValidationsMapper: AccountValidationsMapper,
) {

    /**
     * The service proxy is created once, at construction, and every call on this client shares it.
     */
    private val api: DocumentsService = kongRetrofit.create(DocumentsService::class.java)

    /**
     * Only success values go through toActivateResult; Rx `map` passes errors from the request
     * through unchanged.
     */
    fun activateAddressCode(code: String): Observable<ActivateResult> {
        return api.activateAddressCode(code)
            .map { response -> toActivateResult(response) }
    }

    fun getAccountValidations(): Observable<AccountValidations> = api.getAccountValidations()
        .map(accountValidationsMapper::map)

    fun getActivationCodeStatus(): Observable<ActivationCodeStatus> =
        api.getActivationCodeStatus().map { toActivationCodeStatus(it) }

    /**
     * The Retrofit suspend call runs inside withContext, so the caller's dispatcher does not
     * matter.
     */
    suspend fun getDocuments(): List<DocumentDto> =
        withContext(ioDispatcher) {
            api.getDocuments()
        }

    fun evictAddressValidationCode() {
        // This path is both fetched by getActivationCodeStatus and posted to by
        // requestAddressValidationCode.
        cache.removeUrlMatches(listOf("v1/me/address-validation-code"))
    }

    /**
     * These three paths cover the responses of getDocuments, getAccountValidations and
     * getActivationCodeStatus together.
     */
    fun evictDocumentsAndValidationCaches() {
        cache.removeUrlMatches(
            listOf(
                "v1/me/documents",
                "v2/me/validations",
                "v1/me/address-validation-code",
            ),
        )
    }

    fun evictAccountValidations() {
        cache.removeUrlMatches(
            listOf(
                "v2/me/validations",
            ),
        )
    }

    fun requestAddressValidationCode(): Completable =
        api.requestAddressValidationCode()

    /**
     * For example, files [a.jpg, b.jpg] with hasBatchKey true give part names part1 and part2;
     * with false, both are named parts. An empty list yields no parts.
     */
    private fun buildMultipartParts(
        files: List<File>,
        hasBatchKey: Boolean,
    ): List<MultipartBody.Part> {
        // Each file part gets this media type whatever the file's actual format.
        val mediaType = "multipart/form-data".toMediaType()
        return files.mapIndexed { index, file ->
            // Numbered part names (1-based) when requested, otherwise one shared name
            val partKey = if (hasBatchKey) "part%d".format(index + 1) else "parts"
            MultipartBody.Part.createFormData(
                name = partKey,
                filename = file.name,
                body = file.asRequestBody(mediaType)
            )
        }
    }

    suspend fun uploadDocuments(
        documentType: DocumentDtoType,
        documentSerialNumber: String?,
        files: List<File>
    ) {
        withContext(ioDispatcher) {
            // Keys here become the part names through the service's @PartMap.
            val attributes = buildMap<String, RequestBody> {
                put("document_type", documentType.value.toRequestBody("text/plain".toMediaType()))

                // A null serial number leaves this part out of the request entirely; no empty
                // value is sent in its place.
                if (documentSerialNumber != null) {
                    put("document_serial_number", documentSerialNumber.toRequestBody("text/plain".toMediaType()))
                }
            }
            // The only caller shown passes false, so every file is sent under the shared name
            // parts.
            val parts = buildMultipartParts(
                files = files,
                hasBatchKey = false,
            )
            api.uploadDocuments(
                attributes = attributes,
                parts = parts
            )
        }
    }

    companion object
}
