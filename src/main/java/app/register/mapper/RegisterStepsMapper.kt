/*
 * Converts the whole registration progress, StepsData with its RegisterSteps form and
 * stepDestination, between the DTO and the app model. Each public method hands the form to a
 * private converter. That converter copies plain fields as they are and passes each nested value
 * to its own injected mapper. Nullable nested values go through ?.let, so null stays null and no
 * sub-mapper ever receives it. The two converters mirror each other field for field, so a field
 * added to one needs the same line in the other.
 */
package app.register.mapper

import app.account.RegisterSteps
import app.account.StepsData
import com.jaldavex.feature.register.data.local.dto.RegisterStepsDto
import com.jaldavex.feature.register.data.local.dto.StepsDataDto
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.sdk.secure.RedactedString
import javax.inject.Inject

/**
 * Holds one sub-mapper per nested type; townMapper serves both town and birthplaceTown, and
 * countryMapper serves birthplaceCountry, nationality and country.
 */
class RegisterStepsMapper @Inject constructor(
    private val genderMapper: GenderMapper,
    private val townMapper: TownMapper,
    private val countryMapper: CountryMapper,
    private val districtMapper: DistrictMapper,
    private val professionMapper: ProfessionMapper,
    private val welcomeXpChoiceTypeMapper: WelcomeXpChoiceTypeMapper,
    private val currencyMapper: CurrencyMapper,
    private val registerReferralMapper: RegisterReferralCodeMapper,
) {
    /**
     * Read direction: stepDestination is copied unchanged and only stepsModel is converted.
     */
    fun toStepsData(stepsDataDto: StepsDataDto): StepsData = StepsData(
        stepsModel = toRegisterSteps(stepsDataDto.stepsModel),
        stepDestination = stepsDataDto.stepDestination,
    )

    /**
     * Write direction, the inverse of toStepsData, again copying stepDestination unchanged.
     */
    fun toStepsDataDto(stepsData: StepsData): StepsDataDto = StepsDataDto(
        stepsModel = toRegisterStepsDto(stepsData.stepsModel),
        stepDestination = stepsData.stepDestination,
    )

    /**
     * Password and email are required: each ProtectedPropertyJson value is read with no null check
     * and rewrapped as RedactedString. The referral goes through RegisterReferralCodeMapper, so a
     * stored isLimitReached of true yields Referral.Enabled.
     */
    private fun toRegisterSteps(dto: RegisterStepsDto): RegisterSteps = RegisterSteps(
        gender = dto.gender?.let { genderMapper.toGender(it) },
        firstname = dto.firstname,
        firstNamesList = dto.firstNamesList,
        lastname = dto.lastname,
        birthdate = dto.birthdate,
        username = dto.username,
        password = RedactedString(dto.password.value),
        email = RedactedString(dto.email.value),
        phoneNumber = dto.phoneNumber,
        address = dto.address,
        additionalAddress = dto.additionalAddress,
        town = dto.town?.let { townMapper.toTown(it) },
        birthplaceCountry = dto.birthplaceCountry?.let { countryMapper.toCountry(it) },
        birthplaceTown = dto.birthplaceTown?.let { townMapper.toTown(it) },
        conditions = dto.conditions,
        newsletter = dto.newsletter,
        referral = dto.referral?.let { registerReferralMapper.toRegisterReferralCode(it) },
        promotionalCode = dto.promotionalCode,
        postCode = dto.postCode,
        docUploadFFEnabled = dto.docUploadFFEnabled,
        district = dto.district?.let { districtMapper.toDistrict(it) },
        civilId = dto.civilId,
        taxId = dto.taxId,
        idNumber = dto.idNumber,
        nationality = dto.nationality?.let { countryMapper.toCountry(it) },
        job = dto.job?.let { professionMapper.toProfession(it) },
        welcomeXpChoice = dto.welcomeXpChoice?.let { welcomeXpChoiceTypeMapper.toWelcomeXpChoiceType(it) },
        pesel = dto.pesel,
        country = dto.country?.let { countryMapper.toCountry(it) },
        currency = dto.currency?.let { currencyMapper.toCurrency(it) },
    )

    /**
     * Unwraps the RedactedString values back into ProtectedPropertyJson for password and email. A
     * referral in the Empty, Unavailable or Invalid state becomes a null DTO, so that state is
     * lost, and toRegisterSteps later rebuilds the referral as null.
     */
    private fun toRegisterStepsDto(registerSteps: RegisterSteps): RegisterStepsDto = RegisterStepsDto(
        gender = registerSteps.gender?.let { genderMapper.toGenderDto(it) },
        firstname = registerSteps.firstname,
        firstNamesList = registerSteps.firstNamesList,
        lastname = registerSteps.lastname,
        birthdate = registerSteps.birthdate,
        username = registerSteps.username,
        password = ProtectedPropertyJson(registerSteps.password.value),
        email = ProtectedPropertyJson(registerSteps.email.value),
        phoneNumber = registerSteps.phoneNumber,
        address = registerSteps.address,
        additionalAddress = registerSteps.additionalAddress,
        town = registerSteps.town?.let { townMapper.toTownDto(it) },
        birthplaceCountry = registerSteps.birthplaceCountry?.let { countryMapper.toCountryDto(it) },
        birthplaceTown = registerSteps.birthplaceTown?.let { townMapper.toTownDto(it) },
        conditions = registerSteps.conditions,
        newsletter = registerSteps.newsletter,
        referral = registerSteps.referral?.let { registerReferralMapper.toRegisterReferralCodeDto(it) },
        promotionalCode = registerSteps.promotionalCode,
        postCode = registerSteps.postCode,
        docUploadFFEnabled = registerSteps.docUploadFFEnabled,
        district = registerSteps.district?.let { districtMapper.toDistrictDto(it) },
        civilId = registerSteps.civilId,
        taxId = registerSteps.taxId,
        idNumber = registerSteps.idNumber,
        nationality = registerSteps.nationality?.let { countryMapper.toCountryDto(it) },
        job = registerSteps.job?.let { professionMapper.toProfessionDto(it) },
        welcomeXpChoice = registerSteps.welcomeXpChoice?.let { welcomeXpChoiceTypeMapper.toWelcomeXpChoiceTypeDto(it) },
        pesel = registerSteps.pesel,
        country = registerSteps.country?.let { countryMapper.toCountryDto(it) },
        currency = registerSteps.currency?.let { currencyMapper.toCurrencyDto(it) },
    )
}
