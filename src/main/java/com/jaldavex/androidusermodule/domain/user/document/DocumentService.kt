/*
 * Retrofit endpoints for document activation, listing and multipart upload.
 */
package com.jaldavex.androidusermodule.domain.user.document

import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadStatusDto
import com.jaldavex.data.document.UserDocumentsDto
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface DocumentService {

    /**
     * The code string itself is the request body.
     */
    @POST("documents/activate")
    fun activate(@Body code: String): Single<ActivatePostResponse>

    @GET("documents/v3/documents")
    fun getDocuments(): Single<UserDocumentsDto>

    /**
     * documentTypeId goes as a named part beside the file parts.
     */
    @Multipart
    @POST("documents")
    fun uploadDocument(
        @Part("documentTypeId") documentTypeId: String,
        @Part documents: List<MultipartBody.Part>
    ): Single<DocumentUploadStatusDto>

    /**
     * Unlike uploadDocument, this posts to a different path with fixed isPublic and isLastItem
     * headers and sends the regulationToken as an extra form part.
     */
    @Multipart
    @Headers("isPublic: true", "isLastItem: true")
    @POST("pt/documents")
    fun uploadValidationDocument(
        @Part("regulationToken") regulationToken: String,
        @Part("documentTypeId") documentTypeId: String,
        @Part documents: List<MultipartBody.Part>
    ): Single<DocumentUploadStatusDto>

}
