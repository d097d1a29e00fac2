/*
 * Turns the account models that the user fills in during digest steps into the request DTOs the
 * digest API expects. Each method builds one DTO from one model, and the class holds no state, so
 * the methods can be called in any order and on any thread.
 */
package app.profile

import app.account.data.Birthdate
import app.account.data.DepositThresholdPersonalData
import app.account.data.GatherConsent
import app.account.data.Iban
import app.account.data.Limits
import com.jaldavex.feature.login.data.api.dto.digest.DigestBirthdateRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestDepositThresholdPersonalDataRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestGatherConsentRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestIbanRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestLimitsRequestDto

class DigestRequestMapper {

    /**
     * The birthdate value is passed into the DTO as it is.
     */
    fun mapBirthdateRequest(digestRequestBirthdate: Birthdate) =
        DigestBirthdateRequestDto(digestRequestBirthdate.birthdate)

    fun mapDepositThresholdRequest(digestRequestDepositThreshold: DepositThresholdPersonalData) =
        with(digestRequestDepositThreshold) {
            // Names differ between the two models: birthplace becomes countryOfBirth, companyName
            // becomes employerName, and jobId becomes occupationId.
            DigestDepositThresholdPersonalDataRequestDto(
                countryOfBirth = birthplace,
                employerName = companyName,
                nationalities = nationalities,
                occupationId = jobId
            )
        }

    /**
     * The boolean answer becomes a two-value status: true gives ACCEPTED and false gives REFUSED.
     * The model has no third outcome.
     */
    fun mapGatherConsentRequest(digestRequest: GatherConsent): DigestGatherConsentRequestDto {
        val status = if (digestRequest.accepted) {
            DigestGatherConsentRequestDto.ConsentStatus.ACCEPTED
        } else {
            DigestGatherConsentRequestDto.ConsentStatus.REFUSED
        }

        return DigestGatherConsentRequestDto(
            status = status
        )
    }

    /**
     * The IBAN string is wrapped as it is, with no format check.
     */
    fun mapIbanRequest(digestRequestIban: Iban) =
        DigestIbanRequestDto(digestRequestIban.iban)

    fun mapLimitsRequest(digestRequestLimits: Limits) =
        with(digestRequestLimits) {
            // All seven limits are copied one to one. No value is checked or converted.
            DigestLimitsRequestDto(
                weeklyDepositLimit = weeklyMaxDeposit,
                automaticWithdrawalAmount = withdrawalThreshold,
                weeklyWagerLimit = weeklyMaxBetSport,
                dailyTimeLimit = dailyMaxTime,
                monthlyTimeLimit = monthlyMaxTime,
                dailyWagerLimit = dailyMaxBetSport,
                monthlyWagerLimit = monthlyMaxBetSport
            )
        }
}
