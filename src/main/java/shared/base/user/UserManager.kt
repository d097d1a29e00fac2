package shared.base.user

import localization.CountryCodeRepository
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import javax.inject.Inject

/** The user's country, site and language codes, as the app stores them (null while unknown). */
class UserManager @Inject constructor(
    private val countryCodeRepository: CountryCodeRepository,
    private val siteCodeRepository: SiteCodeRepository,
    private val languageCodeRepository: LanguageCodeRepository,
) {
    val countryCode: String? get() = countryCodeRepository.countryCode
    val siteCode: String? get() = siteCodeRepository.siteCode
    val languageCode: String? get() = languageCodeRepository.languageCode
}
