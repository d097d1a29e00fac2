/*
 * Round-trips a half-finished registration: StepsData becomes StepsDataDto through the mapper,
 * then JSON through the Moshi adapter, then back to a DTO and to StepsData. The result must equal
 * the original. The same adapter writes and reads the JSON, so the test checks that every field
 * survives rather than any fixed format.
 */
package app.register.mapper

import app.account.RegisterSteps
import app.account.StepsData
import com.jaldavex.feature.register.data.local.dto.StepsDataDto
import com.jaldavex.sdk.secure.RedactedString
import com.squareup.moshi.Moshi
import geo.model.Town
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-up: a registration left half-way is saved as JSON and read back when the user
 * comes back (RegisterRepositoryImpl.saveProfile / refreshToken), with the step it stopped at.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterStepsMapperTest {

    /**
     * Each field type has its own mapper, and all of them sit on the same round trip.
     */
    private val mapper = RegisterStepsMapper(
        GenderMapper(),
        TownMapper(),
        CountryMapper(),
        DistrictMapper(),
        ProfessionMapper(),
        WelcomeXpChoiceTypeMapper(),
        CurrencyMapper(),
        RegisterReferralCodeMapper(),
    )
    private val adapter = Moshi.Builder().build().adapter(StepsDataDto::class.java)

    @Test
    fun savedRegistrationIsReadBackAtItsStep() {
        // Every field is filled, including the redacted email and password and both towns. A field
        // dropped anywhere in the chain therefore breaks the equality.
        val saved = StepsData(
            RegisterSteps(
                firstname = "Jean",
                lastname = "Dupont",
                birthdate = "02/01/1990",
                email = RedactedString("jean.dupont@example.com"),
                password = RedactedString("Secret123"),
                address = "1 rue de Rivoli",
                additionalAddress = "Bat. B",
                town = Town(name = "PARIS", postcode = "75001"),
                birthplaceTown = Town(name = "LYON", postcode = "69001"),
                promotionalCode = "WELCOME",
            ),
            stepDestination = "Address",
        )

        val json = adapter.toJson(mapper.toStepsDataDto(saved))
        // fromJson returns a nullable DTO; !! fails the test if parsing yields null.
        val restored = mapper.toStepsData(adapter.fromJson(json)!!)

        // Relies on StepsData equality covering every field and the step destination.
        assertEquals(saved, restored)
    }
}
