/*
 * Wraps the Retrofit DocumentService for activating, fetching and uploading user documents. It
 * turns file lists into multipart parts and service responses into domain models.
 */
package com.jaldavex.androidusermodule.domain.user.document

import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadType
import com.jaldavex.androidusermodule.domain.user.document.model.DocumentUploadStatus
import com.jaldavex.androidusermodule.domain.user.document.model.UserDocuments
import com.jaldavex.androidusermodule.domain.user.document.model.toDomain
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit

class DocumentApiClient @Inject constructor(
    @Named("globalRetrofit") retrofit: Retrofit
) {

    /**
     * Built once from the injected globalRetrofit instance.
     */
    private val documentService = retrofit.create<DocumentService>(DocumentService::class.java)
    /**
     * Every file becomes a part named photo with its own file name, so several files go out as
     * repeated photo parts.
     */
    private fun prepareFilePart(file: File): MultipartBody.Part {
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("photo", file.name, requestFile)
    }

    fun activate(code: String) = documentService.activate(code)

    fun getUserDocuments(): Single<UserDocuments> =
        documentService.getDocuments().map { it.toDomain() }

    fun uploadDocument(
        documentType: DocumentUploadType,
        documents: List<File>,
        regulationToken: String?
    ): Single<DocumentUploadStatus> {
        // A null regulationToken selects the ordinary upload endpoint, and any token selects the
        // validation endpoint, which also carries the token. An empty list sends no file parts.
        return documents.map { prepareFilePart(it) }.let {
            // The validation request must also send a header to notify that it's public : "isPublic": true
            if (regulationToken == null) documentService.uploadDocument(documentType.id, it)
            else documentService.uploadValidationDocument(
                regulationToken,
                documentType.id,
                it
            )
        }.map { it.toDomain() }
    }
}
