/*
 * Returns the registered User with its nullable site, language, country, login and universe
 * values.
 */
package app.account

import com.jaldavex.user.domain.user.User

data class RegisterResponse(
	val user: User,
	val siteCode: String?,
	val languageCode: String?,
	val countryCode: String?,
	val loginId: String?,
	val registerUniverse: GameType?,
)
