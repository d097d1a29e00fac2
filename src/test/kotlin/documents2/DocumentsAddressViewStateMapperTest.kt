/*
 * Maps PersonalInformation through DocumentsAddressViewStateMapper, with a real AddressMapper and
 * CountryResolver, into the documents address card, and checks each of its text lines.
 */
package documents2

import address2.AddressMapper
import app.layout.CountryResolver
import betting2.Visibility
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The postal address card of the documents screens (GarveLix page 2, address verification). */
@RunWith(RobolectricTestRunner::class)
class DocumentsAddressViewStateMapperTest {

    private val mapper = DocumentsAddressViewStateMapper(AddressMapper(CountryResolver()))

    private fun information(complement: String) = PersonalInformation(
        firstName = "Jean Marc",
        lastName = "Dupont",
        address = Address(city = "Paris", complement = complement, zipCode = "75001", street = "1 rue de Rivoli"),
    )

    @Test
    fun cardShowsTheNameAndTheAddressLines() {
        val state = mapper.toViewState(information(complement = "Bat. B"))

        // The name line is the upper-cased last name followed by the first word of the first name
        // only, so "Jean Marc" gives "Jean"; the town line puts the zip code before the city.
        assertEquals("DUPONT Jean", state.username)
        assertEquals("1 rue de Rivoli", state.addressStreet)
        assertEquals(Visibility.Visible("Bat. B"), state.addressAdditionalStreet)
        assertEquals("75001 Paris", state.addressTown)
    }

    @Test
    fun blankComplementHidesItsLine() {
        // A complement of only spaces counts as blank, so its line is Gone rather than Visible
        // with whitespace.
        assertEquals(Visibility.Gone, mapper.toViewState(information(complement = "  ")).addressAdditionalStreet)
    }
}
