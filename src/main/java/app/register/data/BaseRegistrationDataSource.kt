/*
 * Wraps the registration API created from the given Retrofit, exposing RxJava calls and turning
 * DTOs into domain types through the injected mappers. Device-bound calls send deviceIdentifier.id
 * along with their other arguments. Availability checks read the raw Response status instead of a
 * body: success means available, 422 means taken, and anything else fails the Single.
 */
package app.register.data

import android.webkit.MimeTypeMap
import app.account.BooleanHolder
import app.account.DocumentSubtype
import app.account.UploadedDocuments
import app.account.UsernameAvailable
import app.account.VerificationScope
import com.jaldavex.feature.register.data.api.dto.RegisterModelDto
import com.jaldavex.feature.register.data.api.dto.UploadedDocumentsDto
import com.jaldavex.feature.register.data.api.dto.UserRegistrationDto
import com.jaldavex.feature.register.data.api.dto.UsernameAvailableDto
import device.DeviceIdentifier
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import okhttp3.RequestBody.Companion.asRequestBody
import partner.toDto
import register.mapper.DocumentTypeMapper
import register.mapper.ScopeMapper
import register.mapper.UploadedDocumentsMapper
import register.mapper.UsernameAvailableMapper
import retrofit2.Response
import retrofit2.Retrofit
import welcome.PartnerData

/**
 * Base registration data source that calls the registration API through Retrofit.
 */
public abstract class BaseRegistrationDataSource(
    kongRetrofit: Retrofit,
    private val usernameAvailableMapper: UsernameAvailableMapper,
    private val uploadedDocumentsMapper: UploadedDocumentsMapper,
    private val documentTypeMapper: ScopeMapper,
    private val documentSubTypeMapper: DocumentTypeMapper,
    private val deviceIdentifier: DeviceIdentifier,
) {
    /**
     * The API is created once, when the data source is constructed, and every call reuses it.
     */
    private val api = kongRetrofit.create(CoinLocationUseCase::class.java)

    /**
     * Only the pesel argument is set, and username and email go as null. A 422 reply therefore
     * emits BooleanHolder(false), and a 2xx reply emits BooleanHolder(true).
     */
    public fun checkPeselAvailability(pesel: String): Single<BooleanHolder> =
        creationIsAllowed(pesel = pesel)
            .map(::availabilityOf)

    public fun getUploadedDocuments(type: VerificationScope): Single<UploadedDocuments> =
        api.getDocuments(deviceIdentifier.id, documentTypeMapper.toDto(type))
            .map { it.mapUploadedDocuments() }

    /**
     * Returns whatever the API call declares, with no mapping applied.
     */
    public fun uploadDocument(type: VerificationScope, subType: DocumentSubtype, verificationToken: String?) =
        api.uploadDocument(
            deviceIdentifier.id,
            documentTypeMapper.toDto(type),
            documentSubTypeMapper.toDto(subType),
            verificationToken,
        )

    /**
     * Bundles the form data, the partner data converted by toDto, the device id and the token into
     * one UserRegistrationDto. A null partnerData stays null.
     */
    public fun registerUser(registerModelDto: RegisterModelDto, partnerData: PartnerData?, betrixToken: String?) =
        api.registerUser(
            UserRegistrationDto(
                registerModelDto,
                partnerData?.toDto(),
                deviceIdentifier.id,
                betrixToken,
            ),
        )

    public fun unregisterDevice(): Completable = api.unregisterDevice(deviceIdentifier.id)

    public fun uploadFile(uploadTypeUrl: String, file: File, verificationToken: String?): Completable {
        // Looks up the MIME type from the file's extension. It is null when the extension is not
        // known, and that null is passed on unchanged.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        // The body is built without a media type; the type travels as the separate mimeType
        // argument.
        val fileRequestBody = file.asRequestBody()

        return api.uploadFile(mimeType, verificationToken, uploadTypeUrl, fileRequestBody)
    }

    public fun checkReferralUsername(referralUsername: String): Single<UsernameAvailable> =
        api.checkReferralUsername(referralUsername)
            .map { it.mapUsernameAvailable() }

    private fun creationIsAllowed(username: String? = null, email: String? = null, pesel: String? = null): Single<Boolean> =
        api.checkAvailability(username, email, pesel)
            .map { it.isAvailable() }

    // 422 means the value is already taken; any other failure is an error
    private fun Response<*>.isAvailable(): Boolean = when {
        // isSuccessful covers any 2xx status, so a 204 also counts as available.
        isSuccessful -> true
        code() == 422 -> false
        else -> throw Error(message())
    }

    private fun UploadedDocumentsDto.mapUploadedDocuments(): UploadedDocuments =
        uploadedDocumentsMapper.toDomain(this)

    private fun availabilityOf(isAvailable: Boolean): BooleanHolder = BooleanHolder(isAvailable)

    private fun UsernameAvailableDto.mapUsernameAvailable(): UsernameAvailable =
        usernameAvailableMapper.toDomain(this)

    private companion object
}
