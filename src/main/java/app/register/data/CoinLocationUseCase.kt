/*
 * Retrofit builds each call from these annotations, and because the calls return RxJava Single or
 * Completable types, each request goes out only when subscribed. The availability, sign-up and
 * referral calls carry the isPublic and correlation-id marker headers. The document and device
 * calls carry neither marker and name the device instead. uploadFile takes its whole address
 * through @Url, so it can PUT a file to an address that uploadDocument returned rather than one
 * under the base URL.
 */
package app.register.data

import com.jaldavex.feature.register.data.api.dto.PresignedUrlDto
import com.jaldavex.feature.register.data.api.dto.UploadedDocumentsDto
import com.jaldavex.feature.register.data.api.dto.UserRegistrationDto
import com.jaldavex.feature.register.data.api.dto.UserRegistrationResponseV2Dto
import com.jaldavex.feature.register.data.api.dto.UsernameAvailableDto
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import registerdata.DocumentTypeDto
import registerdata.ScopeTypeDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The registration API (BaseRegistrationDataSource's calls). The device id travels as the
 * "footprint" header, the name UserRegistrationDto gives it.
 */
interface CoinLocationUseCase {

    /** 2xx: the value is free; 422: it is already taken. Only the value to check is sent. */
    @GET("v1/pub/registration/availability")
    @Headers("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun checkAvailability(
        @Query("username") username: String?,
        @Query("email") email: String?,
        @Query("pesel") pesel: String?,
    ): Single<Response<Unit>>

    /**
     * checkAvailability returns the raw Response, so its 422 arrives as a value. This Single
     * instead fails with an HttpException on any non-2xx status and emits the parsed body
     * otherwise.
     */
    @POST("v1/pub/registration/users")
    @Headers("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun registerUser(@Body userRegistration: UserRegistrationDto): Single<UserRegistrationResponseV2Dto>

    /**
     * The type query picks which scope of documents is listed for the device named in the
     * footprint header.
     */
    @GET("v1/pub/registration/documents")
    fun getDocuments(
        @Header("footprint") deviceId: String,
        @Query("type") type: ScopeTypeDto,
    ): Single<UploadedDocumentsDto>

    /** Gives the addresses where the recto (and verso, if any) of the document go up. */
    @POST("v1/pub/registration/documents")
    fun uploadDocument(
        @Header("footprint") deviceId: String,
        @Query("type") type: ScopeTypeDto,
        @Query("subtype") subType: DocumentTypeDto,
        @Header("verificationToken") verificationToken: String?,
    ): Single<PresignedUrlDto>

    /**
     * The Completable completes on a 2xx answer and errors on any other status or on a network
     * failure.
     */
    @DELETE("v1/pub/registration/devices")
    fun unregisterDevice(@Header("footprint") deviceId: String): Completable

    @PUT
    fun uploadFile(
        @Header("Content-Type") mimeType: String?,
        @Header("verificationToken") verificationToken: String?,
        @Url uploadUrl: String,
        @Body file: RequestBody,
    ): Completable

    /**
     * The username is percent-encoded into the path segment, so a space becomes %20.
     */
    @GET("v1/pub/registration/referral/{username}")
    @Headers("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun checkReferralUsername(@Path("username") username: String): Single<UsernameAvailableDto>
}
