/*
 * Turns the server's login response into an AuthenticationEvent, and builds the login and test
 * requests sent to the server. mapLoginResponse branches on the status. A digest to validate goes
 * through mapDigestType and then mapDigestInfo, which build the matching ConsentStep and use the
 * injected limits, country and sector mappers for list content. Failed and validated responses
 * become LoginFailedInfo and LoginValidatedInfo. The only state shared across calls is the date
 * formatter used to parse birthdates in the consent step.
 */
package app.profile

import app.account.data.ConsentStep
import app.account.data.DigestType
import app.auth.ConsentRequirement
import app.auth.LoginStatus
import app.auth.ValidationStatus
import app.errorhandling.ErrorReporter
import app.login.failure.AuthenticationEvent
import app.login.failure.LoginFailedInfo
import app.login.failure.LoginFailureReason
import app.login.failure.LoginValidatedInfo
import app.login.failure.UserCredentials
import com.jaldavex.feature.login.data.api.dto.IcjeTestRequestDto
import com.jaldavex.feature.login.data.api.dto.LoginRequestDto
import com.jaldavex.feature.login.data.api.dto.login.DigestInfoDto
import com.jaldavex.feature.login.data.api.dto.login.LoginFailedInfoDto
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import com.jaldavex.feature.login.data.api.dto.login.LoginValidatedInfoDto
import limits.data.mapping.LimitsMapper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Only the personal data step and the limits step use the three injected mappers.
 */
class LoginResponseMapper(
    private val limitsMapper: LimitsMapper,
    private val countryInfoMapper: CountryInfoMapper,
    private val jobMapper: SectorMapper
) {

    private companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
    }

    /**
     * Parses birthdates written as a four-digit year, a two-digit month and a two-digit day, using
     * the device's default locale.
     */
    private val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

    /**
     * Builds the step the user must complete before login continues. Missing content does not stop
     * the step from being built. Day counts fall back to 0, lists fall back to empty, and TNC text
     * falls back to an empty string.
     */
    private fun mapDigestInfo(dto: DigestInfoDto): ConsentStep {
        val digestType = mapDigestType(dto.digest.type)
        val loginId = dto.loginId
        val skipable = dto.digest.skippable
        val content = dto.digest.content

        // The when is used as a value and covers every DigestType, so the compiler requires a new
        // branch here whenever a type is added.
        val requirement = when (digestType) {
            DigestType.BIRTHDATE -> ConsentStep.BirthdateStep(loginId, skipable)
            DigestType.IBAN -> ConsentStep.IbanStep(loginId, skipable)
            DigestType.GATHER_CONSENT -> mapGatherConsentInfo(dto)
            // Only the remaining day count is read from the content. Null content gives 0 days.
            DigestType.DEPOSIT_THRESHOLD_IDENTITY_DOCUMENT -> ConsentStep.ExpiringStep.ExpiringIdentityDocument(
                loginId,
                skipable,
                remainingDays = content?.remainingDays ?: 0
            )
            DigestType.IDENTITY_DOCUMENT -> ConsentStep.IdentityDocumentStep(loginId, skipable)
            // Both arguments are the same list, so each country that has a code and a name matches
            // itself, and its nationality equals its own name. For example, a country with code X
            // and name N gives CountryInfo(X, N, N). Countries that lack a code or a name are
            // dropped.
            DigestType.DEPOSIT_THRESHOLD_PERSONAL_DATA -> ConsentStep.ExpiringStep.PersonalDataStep(
                loginId,
                skipable,
                remainingDays = content?.remainingDays ?: 0,
                // The same country list is used for both countries and nationalities
                countryInfo = countryInfoMapper.zipCountriesWithNationalities(
                    content?.countries ?: emptyList(),
                    content?.countries ?: emptyList()
                ),
                sectors = content?.jobs?.map { jobMapper.mapSector(it) } ?: emptyList()
            )
            // Missing profiles pass an empty list to the limits mapper, so the step is still
            // shown.
            DigestType.LIMITS -> ConsentStep.LimitsStep(
                loginId,
                skipable,
                limitsMapper.toCustomLimitProfiles(content?.profiles ?: emptyList())
            )
            // Missing content and missing popup text are reported without throwing. The step is
            // then built with empty text, so login can continue.
            DigestType.TNC -> {
                if (content == null) {
                    ErrorReporter.report(IllegalArgumentException("Digest content is required but was null"))
                } else if (content.popupText == null) {
                    ErrorReporter.report(IllegalArgumentException("Digest content 'popupText' is required but was null"))
                }

                ConsentStep.TncStep(loginId, skipable, content?.popupText ?: "")
            }
        }

        return requirement
    }

    /**
     * Copies the known personal details into the consent step so they can be prefilled. Each field
     * stays null when the content or that field is missing.
     */
    private fun mapGatherConsentInfo(dto: DigestInfoDto): ConsentStep.GatherConsentStep {
        val loginId = dto.loginId
        val skippable = dto.digest.skippable
        val content = dto.digest.content

        val firstname = content?.firstname
        val middleNames = content?.middleNames
        val lastname = content?.lastname
        // A null birthdate skips parsing. A string that does not fit the pattern makes parse throw
        // a ParseException, which is not caught here.
        val birthdate = content?.birthdate?.let(dateFormat::parse)
        val birthplace = content?.birthplace
        val birthCountry = content?.birthCountry
        val birthCountryCode = content?.birthCountryCode

        return ConsentStep.GatherConsentStep(
            id = loginId,
            isSkippable = skippable,
            firstname = firstname,
            middleNames = middleNames,
            lastname = lastname,
            birthdate = birthdate,
            birthplace = birthplace,
            birthCountry = birthCountry,
            birthCountryCode = birthCountryCode
        )
    }

    /**
     * Maps each server requirement to exactly one domain digest type. ACCOUNT_LIMITS becomes
     * LIMITS and TERMS_AND_CONDITIONS becomes TNC. Every other name carries over unchanged.
     */
    private fun mapDigestType(requirement: ConsentRequirement) =
        when (requirement) {
            ConsentRequirement.ACCOUNT_LIMITS -> DigestType.LIMITS
            ConsentRequirement.BIRTHDATE -> DigestType.BIRTHDATE
            ConsentRequirement.DEPOSIT_THRESHOLD_PERSONAL_DATA -> DigestType.DEPOSIT_THRESHOLD_PERSONAL_DATA
            ConsentRequirement.DEPOSIT_THRESHOLD_IDENTITY_DOCUMENT -> DigestType.DEPOSIT_THRESHOLD_IDENTITY_DOCUMENT
            ConsentRequirement.GATHER_CONSENT -> DigestType.GATHER_CONSENT
            ConsentRequirement.IBAN -> DigestType.IBAN
            ConsentRequirement.IDENTITY_DOCUMENT -> DigestType.IDENTITY_DOCUMENT
            ConsentRequirement.TERMS_AND_CONDITIONS -> DigestType.TNC
        }

    /**
     * Only the reason is translated. canReregister and reactivationDate pass through as they are.
     */
    private fun mapLoginFailedInfo(dto: LoginFailedInfoDto) =
        LoginFailedInfo(
            reason = mapFailureReason(dto.reason),
            canReregister = dto.canReregister,
            reactivationDate = dto.reactivationDate
        )

    /**
     * Each login status maps to the failure reason of the same name.
     */
    private fun mapFailureReason(status: LoginStatus) =
        when (status) {
            LoginStatus.WRONG_LOGIN_PASSWORD -> LoginFailureReason.WRONG_LOGIN_PASSWORD
            LoginStatus.PENDING_VALIDATION -> LoginFailureReason.PENDING_VALIDATION
            LoginStatus.FAILED -> LoginFailureReason.FAILED
            LoginStatus.AWAITING_ICJE_TEST -> LoginFailureReason.AWAITING_ICJE_TEST
            LoginStatus.PENDING_GATHER_CONSENT -> LoginFailureReason.PENDING_GATHER_CONSENT
            LoginStatus.USER_COUNTRY_DOES_NOT_ALLOW_LOGIN -> LoginFailureReason.USER_COUNTRY_DOES_NOT_ALLOW_LOGIN
            LoginStatus.ACCOUNT_BLOCKED -> LoginFailureReason.ACCOUNT_BLOCKED
            LoginStatus.SESSION_TIME_LIMIT_EXCEEDED -> LoginFailureReason.SESSION_TIME_LIMIT_EXCEEDED
        }

    /**
     * The tokens come from the nested tokens object, and previousLoginDate is renamed
     * lastLoginDate.
     */
    private fun mapLoginValidatedInfo(dto: LoginValidatedInfoDto) =
        LoginValidatedInfo(
            isRestrictedAccess = dto.isRestrictedAccess,
            lastLoginDate = dto.previousLoginDate,
            reactivationDate = dto.reactivationDate,
            accessToken = dto.tokens.accessToken,
            refreshToken = dto.tokens.refreshToken,
            userId = dto.userId
        )

    fun createIcjeTestRequest(login: String) = IcjeTestRequestDto(login)

    /**
     * Each status requires its matching payload. If that payload is null, an
     * IllegalArgumentException is thrown and no event is returned.
     */
    fun mapLoginResponse(dto: LoginResponseDto): AuthenticationEvent =
        when (dto.status) {
            ValidationStatus.DIGEST_TO_VALIDATE -> AuthenticationEvent.DigestEvent.DigestToValidate(
                mapDigestInfo(
                    dto.digestInfo
                        ?: throw IllegalArgumentException("Digest info null when status is digest to validate")
                )
            )
            ValidationStatus.FAILED -> AuthenticationEvent.DigestEvent.Failed(
                mapLoginFailedInfo(dto.failedInfo ?: throw IllegalArgumentException("Failed info null when status is failed"))
            )
            ValidationStatus.VALIDATED -> AuthenticationEvent.LoggedIn(
                mapLoginValidatedInfo(dto.validatedInfo ?: throw IllegalArgumentException("Validated info null when status is validated"))
            )
        }

    /**
     * The footprint argument is sent as the request's fingerprint field.
     */
    fun createLoginRequest(credentials: UserCredentials, footprint: String) =
        LoginRequestDto(
            fingerprint = footprint,
            login = credentials.login,
            password = credentials.password
        )
}
