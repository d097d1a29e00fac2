/*
 * Builds the registration payload from the answers gathered in RegisterSteps, converts that
 * RegisterRequest into the RegisterModelDto sent to the API, and maps the API's V2 registration
 * response back to a RegisterResponse. The types chain the steps: toRegisterRequest produces the
 * RegisterRequest that toRegisterModelDto takes, along with a fraud black box string from outside.
 * Feature-flag state, device identity and regulation rules come in through the constructor and are
 * read only while the request is built.
 */
package register.mapper

import app.account.Affiliate
import app.account.RegisterRequest
import app.account.RegisterResponse
import app.account.RegisterSteps
import app.extensions.normalizeSpaces
import app.regulation6.RegulationRules
import com.jaldavex.feature.register.data.api.dto.RegisterModelDto
import com.jaldavex.feature.register.data.api.dto.UserRegistrationResponseV2Dto
import device.DeviceIdentifier
import id.MeldaLioRelays
import mapping.UserMapper
import referral.toCode
import registerdata.AffiliateMapper

/**
 * Holds no mutable state, so one instance can be reused for any number of registrations. The flag
 * relays, device identifier and regulation rules only affect toRegisterRequest, while the user and
 * universe mappers only affect toRegistrationResponse.
 */
class RegisterRequestMapper(
    private val meldaLioManager: MeldaLioRelays,
    private val deviceIdentifier: DeviceIdentifier,
    private val addressRegulationBehavior: RegulationRules,
    private val userMapper: UserMapper,
    private val registerUniverseMapper: UniverseMapper,
) {

    /**
     * Nationality decides the identity fields. A Portuguese national keeps civilId, gets an empty
     * idNumber and has noId false; anyone else gets an empty civilId, keeps idNumber and has noId
     * true. An empty additional address becomes null, and districtCode is set only when the
     * regulation rules report isDefault. registrationDocumentsUuid carries the device id only
     * while the document-upload flip is enabled. Security question and answer are the same fixed
     * literal. Nullable step values such as town or job give null fields.
     */
    fun toRegisterRequest(
        registerSteps: RegisterSteps,
        affiliate: Affiliate?,
    ): RegisterRequest = RegisterRequest(
        gender = registerSteps.gender?.value,
        firstName = registerSteps.firstname,
        firstNamesList = registerSteps.firstNamesList,
        surname = registerSteps.lastname,
        birthdate = registerSteps.birthdate,
        email = registerSteps.email.value,
        conditions = registerSteps.conditions,
        newsletter = registerSteps.newsletter,
        address = registerSteps.address,
        postCode = registerSteps.town?.postcode,
        addressComplement = registerSteps.additionalAddress?.takeUnless { it.isEmpty() },
        town = registerSteps.town?.name,
        country = registerSteps.country?.code,
        professionId = registerSteps.job?.id,
        birthCountry = registerSteps.birthplaceCountry?.code,
        birthTown = registerSteps.birthplaceTown?.name,
        birthPostCode = registerSteps.birthplaceTown?.postcode,
        mobileNumber = registerSteps.phoneNumber,
        nationality = registerSteps.nationality?.code,
        civilId = if (registerSteps.hasPortugueseNationality) registerSteps.civilId else "",
        idNumber = if (!registerSteps.hasPortugueseNationality) registerSteps.idNumber else "",
        taxId = registerSteps.taxId,
        noId = !registerSteps.hasPortugueseNationality,
        districtCode = if (addressRegulationBehavior.isDefault) registerSteps.district?.code else null,
        userName = registerSteps.username,
        password = registerSteps.password.value,
        securityQuestion = "wagerly",
        securityAnswer = "wagerly",
        introducerCode = registerSteps.referral?.let { toCode(it) },
        promotionalCode = registerSteps.promotionalCode,
        currency = registerSteps.currency?.code,
        affiliate = affiliate,
        pesel = registerSteps.pesel,
        welcomeXpChoice = registerSteps.welcomeXpChoice?.label,
        registrationDocumentsUuid = if (meldaLioManager.registerDocUploadFlip.isEnabled) deviceIdentifier.id else null,
    )

    /**
     * The user, site, language and country fields all come from dto.user, with the user itself
     * converted by UserMapper. A null universe gives a null registerUniverse; otherwise
     * UniverseMapper turns it into a GameType.
     */
    fun toRegistrationResponse(dto: UserRegistrationResponseV2Dto) = RegisterResponse(
        user = userMapper.map(dto.user),
        siteCode = dto.user.siteCode,
        languageCode = dto.user.languageCode,
        countryCode = dto.user.countryCode,
        loginId = dto.loginId,
        registerUniverse = dto.user.universe?.let { registerUniverseMapper.toDomain(it) }
    )

    /**
     * Mostly a field-by-field copy, with a few changes. firstName goes through normalizeSpaces,
     * and firstNamesList is copied into a new list with toList. introducerCode is written to the
     * `introducer` field. The affiliate is converted by AffiliateMapper, and iovationBlackBox is
     * passed through unchanged, even when it is null.
     */
    fun toRegisterModelDto(
        registerRequest: RegisterRequest,
        iovationBlackBox: String?,
    ) = RegisterModelDto(
        gender = registerRequest.gender,
        firstName = registerRequest.firstName?.normalizeSpaces(),
        firstNamesList = registerRequest.firstNamesList.toList(),
        surname = registerRequest.surname,
        birthdate = registerRequest.birthdate,
        email = registerRequest.email,
        conditions = registerRequest.conditions,
        newsletter = registerRequest.newsletter,
        address = registerRequest.address,
        postCode = registerRequest.postCode,
        addressComplement = registerRequest.addressComplement,
        town = registerRequest.town,
        districtCode = registerRequest.districtCode,
        country = registerRequest.country,
        professionId = registerRequest.professionId,
        birthCountry = registerRequest.birthCountry,
        birthTown = registerRequest.birthTown,
        birthPostCode = registerRequest.birthPostCode,
        mobileNumber = registerRequest.mobileNumber,
        nationality = registerRequest.nationality,
        civilId = registerRequest.civilId,
        taxId = registerRequest.taxId,
        noId = registerRequest.noId,
        idNumber = registerRequest.idNumber,
        userName = registerRequest.userName,
        password = registerRequest.password,
        securityQuestion = registerRequest.securityQuestion,
        securityAnswer = registerRequest.securityAnswer,
        introducer = registerRequest.introducerCode,
        promotionalCode = registerRequest.promotionalCode,
        partnerNewsletter = registerRequest.partnerNewsletter,
        currency = registerRequest.currency,
        iovationBlackBox = iovationBlackBox,
        affiliate = registerRequest.affiliate?.let { AffiliateMapper.toDto(it) },
        pesel = registerRequest.pesel,
        welcomeXpChoice = registerRequest.welcomeXpChoice,
        registrationDocumentsUuid = registerRequest.registrationDocumentsUuid
    )
}
