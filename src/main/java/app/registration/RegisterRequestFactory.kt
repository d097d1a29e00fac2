package app.registration

import app.account.Channel
import app.account.Gender
import app.account.Profession
import app.account.RegisterSteps
import app.network2.AuthRepository
import build.constants.AppRegulation
import com.jaldavex.sdk.secure.RedactedString
import geo.model.Country
import geo.model.Currency2
import geo.model.District
import geo.model.Town
import id.MeldaLioRelays
import io.reactivex.Single
import util.RandomStrings.Companion.generateAlphanumericString
import util.RandomStrings.Companion.generateNumericString
import java.util.concurrent.TimeUnit

/**
 * Builds fake registration payloads per regulation; only the PL path queries the repository, to
 * find an available id number.
 */
class RegisterRequestFactory(
    private val meldaLioManager: MeldaLioRelays,
    private val registerRepository: AuthRepository,
) {

    /**
     * Every when below lists all regulations with no else, so adding a regulation means deciding
     * each field here before this compiles.
     */
    private fun generateRequest(regulation: AppRegulation, registrationName: String, idNumber: String): RegisterSteps {

        // One random name fills the first name, last name, place of birth and the local part of
        // the username.
        val rand = registrationName

        return RegisterSteps(
            gender = Gender.MALE,
            firstName = rand,
            firstNames = listOf(rand),
            birthDate = "1990-01-01T00:00:00Z",
            placeOfBirth = rand,
            password = RedactedString("Passw0rd"),
            username = RedactedString("$rand@mail.fr"),
            phoneNumber = generatePhoneNumber(regulation),
            address = "1 Rue Saint-Georges",
            city = when (regulation) {
                AppRegulation.PL -> Town(town = "WARWAW", zipCode = "00-001")
                AppRegulation.FR -> Town(town = "TOUR-DE-FAURE", zipCode = "46330")
                AppRegulation.PT,
                AppRegulation.COM,
                    -> Town(town = "LISBOA", zipCode = "1234-567")
                AppRegulation.CI -> Town(town = "ABIDJAN", zipCode = "11 BP 36")
            },
            nationality = when (regulation) {
                AppRegulation.FR -> Country(code = "FR", value = "France (la)")
                AppRegulation.PL,
                AppRegulation.PT,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            placeOfBirthInfo = when (regulation) {
                AppRegulation.FR -> Town(town = "TOUR-DE-FAURE", zipCode = "46330")
                AppRegulation.PL,
                AppRegulation.PT,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            acceptNewsletter = true,
            acceptDataSharing = false,
            promoCode = null,
            sponsorCode = null,
            district = when (regulation) {
                AppRegulation.PT -> District(id = 1, name = "AVEIRO", description = "AVEIRO")
                AppRegulation.PL,
                AppRegulation.FR,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            secondaryPhoneNumber = "2" + generateNumericString(7),
            cellPhoneNumber = "2" + generateNumericString(8),
            iban = "ABC" + generateNumericString(5),
            nationalityPt = when (regulation) {
                AppRegulation.PT -> Country(code = "PT", value = "Portugal")
                AppRegulation.PL,
                AppRegulation.FR,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            profession = when (regulation) {
                AppRegulation.PT -> Profession(id = 11, name = "Trabalhador por conta propria")
                AppRegulation.PL,
                AppRegulation.FR,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            channel = when (regulation) {
                // The PT channel depends on the flip value read at the moment this request is
                // built.
                AppRegulation.PT -> if (meldaLioManager.getRegisterWelcomeXpFlip().get()) Channel.SPORT else null
                AppRegulation.PL,
                AppRegulation.FR,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            idNumber = when (regulation) {
                // The id argument is used only for PL; the empty string other regulations pass in
                // is discarded here.
                AppRegulation.PL -> idNumber
                AppRegulation.FR,
                AppRegulation.PT,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            nationalityCom = when (regulation) {
                AppRegulation.COM -> Country(code = "LU", value = "Luxembourg")
                AppRegulation.PL,
                AppRegulation.FR,
                AppRegulation.PT,
                AppRegulation.CI,
                    -> null
            },
            currency = when (regulation) {
                AppRegulation.COM -> Currency2("EUR", "EUR")
                AppRegulation.PL,
                AppRegulation.FR,
                AppRegulation.PT,
                AppRegulation.CI,
                    -> null
            },
            lastName = rand,
        )
    }

    private fun getAvailableValue(): Single<String> {
        return Single.fromCallable {
            generateNov20Ssa()
        }
    }

    // Tries up to three ids and falls back to the last one generated when none is available
    private fun generateNov20Ssa(
        maxFailures: Int = 3,
        lastGeneratedValue: String = "",
    ): String {
        // Each attempt costs one repository call, so the default of 3 checks at most three ids.
        // With 0 or less, no id is generated and lastGeneratedValue is returned unchanged.
        return if (maxFailures > 0) {
            val generatedValue = generateIdNumber()

            return if (registerRepository.isNov20SsaIdAvailable(generatedValue).blockingGet().isAvailable) {
                generatedValue
            } else {
                generateNov20Ssa(
                    maxFailures = maxFailures - 1,
                    lastGeneratedValue = generatedValue,
                )
            }
        } else {
            lastGeneratedValue
        }
    }

    /**
     * Lengths: PL 9 digits, FR and CI 10 with fixed two-digit prefixes, PT 9 starting with 2, COM
     * 10.
     */
    private fun generatePhoneNumber(regulation: AppRegulation) = when (regulation) {
        AppRegulation.PL -> generateNumericString(9)
        AppRegulation.FR -> "06" + generateNumericString(8)
        AppRegulation.PT -> "2" + generateNumericString(8)
        AppRegulation.COM -> generateNumericString(10)
        AppRegulation.CI -> "07" + generateNumericString(8)
    }

    // PESEL-style number: fixed birth date prefix, random serial and a weighted check digit
    private fun generateIdNumber(): String {
        // One weight per body digit, so the body must stay 10 characters or weights[index] goes
        // out of range.
        val weights = listOf(1, 3, 7, 9, 1, 3, 7, 9, 1, 3)
        val generatedBody = "900101" + generateNumericString(4)
        val checksum = generatedBody.mapIndexed { index, digit ->
            digit.digitToInt() * weights[index]
        }.sum()

        // The outer % 10 turns a remainder of 0 into check digit 0 rather than 10. Example: body
        // 9001010000 sums to 21, giving check digit 9 and the id 90010100009.
        return generatedBody + ((10 - (checksum % 10)) % 10)
    }

    fun createRegistration(
        regulation: AppRegulation,
    ): Single<RegisterSteps> {

        // Generated once so that the PL path and the other path use the same name.
        val registrationName = generateAlphanumericString(8)

        // The request is emitted once the feature flips step completes
        val flipsLoaded = meldaLioManager.getFlipsLoaded().ignoreElement().timeout(2L, TimeUnit.SECONDS).onErrorComplete()

        // For PL the request is built only after the id lookup. For other regulations it is built
        // immediately, when createRegistration runs.
        val migrationIdObservable = when (regulation) {
            AppRegulation.PL -> getAvailableValue()
                .map {
                    generateRequest(regulation, registrationName, it)
                }
            else -> Single.just(generateRequest(regulation, registrationName, ""))
        }

        return flipsLoaded.andThen(migrationIdObservable)
    }
}
