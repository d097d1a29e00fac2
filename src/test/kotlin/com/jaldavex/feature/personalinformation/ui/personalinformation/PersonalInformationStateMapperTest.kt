/*
 * Feeds PersonalInformation values through PersonalInformationStateMapper.toViewState. Each call
 * starts from a default view state with the modify button shown and a French dd/MM/yyyy date
 * formatter. The test then checks the derived display fields.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import address2.AddressMapper
import app.layout.CountryResolver
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import java.text.SimpleDateFormat
import java.util.Locale
import model.Gender
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.Strings

@RunWith(RobolectricTestRunner::class)
class PersonalInformationStateMapperTest {

    private val mapper = PersonalInformationStateMapper(AddressMapper(CountryResolver()))
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)

    private fun map(information: PersonalInformation) =
        mapper.toViewState(PersonalInformationViewState(), information, displayModifyButton = true, dateFormatter = dateFormat)

    @Test
    fun `a French birth shows the birth city, a foreign one the birth country`() {
        val born = PersonalInformation(birthCity = "Lyon", birthCountry = "Portugal")

        // Lowercase "fr" still selects the city, so the code comparison ignores case. "PT" selects
        // the country.
        assertEquals("Lyon", map(born.copy(birthCountryCode = "fr")).birthplace)
        assertEquals("Portugal", map(born.copy(birthCountryCode = "PT")).birthplace)
    }

    @Test
    fun `the address shows its complement only when there is one, and the town as zip code then city`() {
        val information = PersonalInformation(
            address = Address(city = "Paris", complement = "", zipCode = "75001", street = "1 rue de Rivoli"),
            gender = Gender.FEMALE,
            middleNames = listOf("Anne", "Marie"),
            firstName = "Claire",
        )

        val viewState = map(information)
        assertEquals("1 rue de Rivoli", viewState.addressStreet)
        // An empty complement maps to Gone, while a non-empty one maps to Visible carrying its
        // text.
        assertEquals(Visibility.Gone, viewState.addressComplement)
        // The town is the zip code, a space, then the city: "75001" and "Paris" give "75001
        // Paris".
        assertEquals("75001 Paris", viewState.addressTown)
        // The first name comes first, then the middle names in order, joined by spaces.
        assertEquals("Claire Anne Marie", viewState.firstNames)
        assertEquals(TextResource.SingularText(Strings.genderFemale), viewState.gender)

        // The copy changes only the complement and keeps the street, zip code and city.
        val withComplement = map(information.copy(address = information.address!!.copy(complement = "3e étage")))
        assertEquals(Visibility.Visible("3e étage"), withComplement.addressComplement)
    }
}
