/*
 * Builds a RegisterSteps registration request from random or fixed placeholder values chosen per
 * AppRegulation, returned as a Single. createRegistration() first waits, for at most two seconds,
 * on the feature flips relay and only then builds the request. For PL it also looks up an id
 * number through AuthRepository, trying up to three generated numbers, before building. Building
 * reads the welcome-xp flip, which is why it is deferred until after the flips step.
 */
package app.registration

import app.account.Channel
import app.account.Gender
import app.account.Profession
import app.account.RegisterSteps
import app.network2.AuthRepository
import build.constants.AppRegulation
import com.jaldavex.sdk.secure.RedactedString
import geo.model.Country
import geo.model.Currency
import geo.model.District
import geo.model.Town
import id.MeldaLioRelays
import io.reactivex.Single
import util.RandomStrings.Companion.generateAlphanumericString
import util.RandomStrings.Companion.generateNumericString
import java.util.concurrent.TimeUnit

class RegisterRequestFactory(
    private val meldaLioManager: MeldaLioRelays,
    private val registerRepository: AuthRepository,
) {

    /**
     * None of these when expressions has an else branch, so adding an AppRegulation value breaks
     * compilation until every field handles it; fields a regulation does not use are null.
     */
    private fun generateRequest(regulation: AppRegulation, registrationName: String, idNumber: String): RegisterSteps {

        // One random name feeds first name, last name, username and the email local part, so they
        // all agree within a request.
        val rand = registrationName

        return RegisterSteps(
            gender = Gender.MALE,
            firstname = rand,
            firstNamesList = listOf(rand),
            birthdate = "1990-01-01T00:00:00Z",
            password = RedactedString("Passw0rd"),
            username = rand,
            email = RedactedString("$rand@mail.fr"),
            phoneNumber = generatePhoneNumber(regulation),
            address = "1 Rue Saint-Georges",
            town = when (regulation) {
                AppRegulation.PL -> Town(name = "WARWAW", postcode = "00-001")
                AppRegulation.FR -> Town(name = "TOUR-DE-FAURE", postcode = "46330")
                AppRegulation.PT,
                AppRegulation.COM,
                    -> Town(name = "LISBOA", postcode = "1234-567")
                AppRegulation.CI -> Town(name = "ABIDJAN", postcode = "11 BP 36")
            },
            nationality = when (regulation) {
                AppRegulation.FR -> Country(code = "FR", name = "France (la)")
                AppRegulation.PT -> Country(code = "PT", name = "Portugal")
                AppRegulation.COM -> Country(code = "LU", name = "Luxembourg")
                AppRegulation.PL,
                AppRegulation.CI,
                    -> null
            },
            birthplaceTown = when (regulation) {
                AppRegulation.FR -> Town(name = "TOUR-DE-FAURE", postcode = "46330")
                AppRegulation.PL,
                AppRegulation.PT,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            newsletter = true,
            promotionalCode = null,
            referral = null,
            district = when (regulation) {
                AppRegulation.PT -> District(legacyExamplecoId = 1, name = "AVEIRO", code = "AVEIRO")
                AppRegulation.PL,
                AppRegulation.FR,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            job = when (regulation) {
                AppRegulation.PT -> Profession(id = 11, name = "Trabalhador por conta propria")
                AppRegulation.PL,
                AppRegulation.FR,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            welcomeXpChoice = when (regulation) {
                // Read when the request is built, not when createRegistration is called, so it
                // sees the flip value if it loaded within the timeout.
                AppRegulation.PT -> if (meldaLioManager.registerWelcomeXpFlip.isEnabled) Channel.SPORT else null
                AppRegulation.PL,
                AppRegulation.FR,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            idNumber = when (regulation) {
                // Only PL carries the looked-up id; the empty string other regulations pass is
                // dropped here.
                AppRegulation.PL -> idNumber
                AppRegulation.FR,
                AppRegulation.PT,
                AppRegulation.COM,
                AppRegulation.CI,
                    -> null
            },
            currency = when (regulation) {
                AppRegulation.COM -> Currency(code = "EUR", label = "EUR")
                AppRegulation.PL,
                AppRegulation.FR,
                AppRegulation.PT,
                AppRegulation.CI,
                    -> null
            },
            lastname = rand,
        )
    }

    /**
     * The lookup runs inside the callable, so nothing is generated or fetched until the Single is
     * subscribed.
     */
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
        // Recursion depth is bounded by maxFailures; passing 0 returns lastGeneratedValue, empty
        // by default, without any lookup.
        return if (maxFailures > 0) {
            val generatedValue = generateIdNumber()

            // A true value accepts the id. blockingGet waits for the repository and rethrows its
            // error, which fromCallable turns into an error of the whole Single rather than a
            // retry.
            return if (registerRepository.fetchItem(generatedValue).blockingGet().value) {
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
     * Resulting lengths: PL 9 digits, FR 10 starting 06, PT 9 starting 2, COM 10, CI 10 starting
     * 07.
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
        val weights = listOf(1, 3, 7, 9, 1, 3, 7, 9, 1, 3)
        val generatedBody = "900101" + generateNumericString(4)
        // Each of the ten body digits is multiplied by the weight at the same position, so body
        // and weights must both have ten entries or weights[index] throws.
        val checksum = generatedBody.mapIndexed { index, digit ->
            digit.digitToInt() * weights[index]
        }.sum()

        // Check digit is (10 - sum mod 10) mod 10, where the outer mod turns 10 into 0. Example:
        // body 9001011234 sums to 9+0+0+9+0+3+7+18+3+12 = 61, giving 10 - 1 = 9 and id
        // 90010112349.
        return generatedBody + ((10 - (checksum % 10)) % 10)
    }

    fun createRegistration(
        regulation: AppRegulation,
    ): Single<RegisterSteps> {

        // Generated once per call and captured by the request built later, including after the PL
        // id lookups.
        val registrationName = generateAlphanumericString(8)

        // The request is emitted once the feature flips step completes
        val flipsLoaded = meldaLioManager.repositoryRelay.ignoreElement().timeout(2L, TimeUnit.SECONDS).onErrorComplete()

        // For PL the request is built only after the id lookup. For other regulations it is built
        // on subscription, after the feature flips step completes.
        val migrationIdObservable = when (regulation) {
            AppRegulation.PL -> getAvailableValue()
                .map {
                    generateRequest(regulation, registrationName, it)
                }
            else -> Single.fromCallable { generateRequest(regulation, registrationName, "") }
        }

        // Because of the timeout and onErrorComplete, a slow or failing relay delays the request
        // by at most about two seconds and never fails it.
        return flipsLoaded.andThen(migrationIdObservable)
    }
}
