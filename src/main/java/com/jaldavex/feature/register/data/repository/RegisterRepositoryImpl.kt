/*
 * Keeps the in-progress registration steps on the device and forwards the rest to the registration
 * API. StepsData goes through RegisterStepsMapper to a StepsDataDto and is stored as a Moshi JSON
 * string; reading it back runs the same steps in reverse. Availability checks, document uploads
 * and the final registration call return Rx Single or Completable values from
 * RetrofitRegistrationDataSource, so no request runs until the caller subscribes.
 */
package com.jaldavex.feature.register.data.repository

import app.account.Affiliate
import app.account.BooleanHolder
import app.account.DocumentSide
import app.account.DocumentSubtype
import app.account.DocumentUploadFile
import app.account.RegisterResponse
import app.account.RegisterSteps
import app.account.StepsData
import app.account.UploadedDocuments
import app.account.UsernameAvailable
import app.account.VerificationScope
import app.network2.AuthRepository
import com.jaldavex.feature.register.data.local.dto.StepsDataDto
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import register.mapper.RegisterRequestMapper
import app.register.data.RetrofitRegistrationDataSource
import app.register.mapper.RegisterStepsMapper
import app.register.storage.RegisterLocalDataSource
import timber.log.Timber
import welcome.PartnerData

internal class RegisterRepositoryImpl @Inject constructor(
    private val registerPreferences: RegisterLocalDataSource,
    private val registerApiClient: RetrofitRegistrationDataSource,
    private val moshi: Moshi,
    private val stepsDataMapper: RegisterStepsMapper,
    private val registerMapper: RegisterRequestMapper,
) : AuthRepository {

    /**
     * The steps are mapped to the DTO before serializing, so the stored JSON follows the DTO's
     * shape, not the shape of StepsData.
     */
    override suspend fun saveProfile(stepsData: StepsData) {
        val stepsDataDto = moshi.adapter(StepsDataDto::class.java)
            .toJson(stepsDataMapper.toStepsDataDto(stepsData))!!

        registerPreferences.setStepsData(stepsDataDto)
    }

    /**
     * Returns null both when nothing is stored (empty string) and when the stored JSON fails to
     * parse or map. The failure is only logged, so a caller cannot tell the two cases apart.
     */
    override suspend fun refreshToken(): StepsData? {
        val jsonValue = registerPreferences.resetStepsData()
        if (jsonValue.isEmpty()) return null
        return try {
            moshi.adapter(StepsDataDto::class.java).fromJson(jsonValue)?.let {
                stepsDataMapper.toStepsData(it)
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    override fun clearSession() {
        registerPreferences.clearRegisterKeys()
    }

    override suspend fun loadAccount() = registerPreferences.resetUserStartedRegister()

    override suspend fun reset() = registerPreferences.setUserStartedRegister()

    override fun observeChanges(): Completable {
        return registerApiClient.unregisterDevice()
    }

    override fun fetchItem(pesel: String): Single<BooleanHolder> {
        // retry(1) resubscribes once after an error, so the check is attempted at most twice and
        // only the second error reaches the subscriber.
        return registerApiClient.checkPeselAvailability(pesel).retry(1)
    }

    override fun fetchDocument(username: String): Single<UsernameAvailable> {
        return registerApiClient.checkReferralUsername(username).retry(1)
    }

    override fun subscribeEvents(
        type: VerificationScope,
        subType: DocumentSubtype,
        files: List<DocumentUploadFile>,
        token: String?,
    ): Completable {
        val uploadRequests: MutableList<Completable> = mutableListOf()
        for (file in files) {
            // Each file gets its own uploadDocument request for upload URLs, and its bytes then go
            // to the URL that matches its side.
            uploadRequests += registerApiClient.uploadDocument(type, subType, token).flatMapCompletable { urlResult ->
                when (file.side) {
                    DocumentSide.RECTO -> registerApiClient.uploadFile(urlResult.urlRecto, file.file, token)
                    DocumentSide.VERSO -> {
                        // When no verso URL comes back, a VERSO file is skipped and its step
                        // completes without uploading.
                        urlResult.urlVerso?.let {
                            registerApiClient.uploadFile(it, file.file, token)
                        } ?: Completable.complete()
                    }
                }
            }
        }
        // concat subscribes the uploads one after another. The first error ends the chain and
        // later files are not uploaded; an empty list completes at once.
        return Completable.concat(uploadRequests)
    }

    override fun fetchFeed(type: VerificationScope): Single<UploadedDocuments> {
        return registerApiClient.getUploadedDocuments(type)
    }

    /**
     * map touches only successful results, so an API error reaches the subscriber as the Single's
     * error.
     */
    override fun submitRequest(
        registerSteps: RegisterSteps,
        affiliate: Affiliate?,
        partnerData: PartnerData?,
        token: String?,
        iovationBlackBox: String?,
    ): Single<RegisterResponse> {
        // The steps and affiliate are mapped to a request first, then wrapped together with the
        // iovation blackbox. partnerData and token go to the call as given.
        return registerApiClient.registerUser(
            registerMapper.toRegisterModelDto(
                registerRequest = registerMapper.toRegisterRequest(registerSteps, affiliate),
                iovationBlackBox,
            ),
            partnerData,
            token,
        ).map(registerMapper::toRegistrationResponse)
    }
}
