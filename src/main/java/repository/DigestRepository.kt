package repository

import app.account.data.Birthdate
import app.account.data.DepositThresholdPersonalData
import app.account.data.DigestError
import app.account.data.DigestEvent
import app.account.data.GatherConsent
import app.account.data.Iban
import app.account.data.IdentityDocument
import app.account.data.Limits
import app.account.data.OnboardingRequirement
import com.github.michaelbull.result.Result
import digest.DigestOutcome
import digest.DigestStatusRequest
import kotlinx.coroutines.flow.StateFlow

/**
 * The login's digest steps: submits each step to the login API and holds where the steps stand
 * (as LoginDigestRepository implements it).
 */
interface DigestRepository {
    suspend fun submitIban(iban: Iban): Result<DigestOutcome, DigestError>

    suspend fun submitIdentityDocument(identityDocument: IdentityDocument): Result<DigestOutcome, DigestError>

    suspend fun submitBirthdate(birthdateConsent: Birthdate): Result<DigestOutcome, DigestError>

    suspend fun submitDigestSession(identityDocument: IdentityDocument): Result<DigestOutcome, DigestError>

    suspend fun submitDepositThreshold(personalData: DepositThresholdPersonalData): Result<DigestOutcome, DigestError>

    /** Accepts the terms and conditions step. */
    suspend fun fetchDigestStatus(status: DigestStatusRequest): Result<DigestOutcome, DigestError>

    suspend fun submitGatherConsent(gatherConsent: GatherConsent): Result<DigestOutcome, DigestError>

    suspend fun submitLimits(limits: Limits): Result<DigestOutcome, DigestError>

    /** Skips the step of this type of the login with this id. */
    suspend fun submitDigestForm(userName: String, onboardingReq: OnboardingRequirement): Result<DigestOutcome, DigestError>

    fun getDigestStateFlow(): StateFlow<DigestEvent>

    fun updateState(digestState: DigestEvent)
}
