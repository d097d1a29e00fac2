/*
 * Converts address-form data into dropdown models and domain addresses. Countries become items
 * that carry an image start decoration when they have a code, and plain strings become undecorated
 * items. Form fields are assembled into an Address, or an Address is rendered as one line of zip
 * code and city.
 */
package address2

import kotlinx.collections.immutable.ImmutableList
import app.layout.CountryResolver
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.tactics.dropdown.DropdownItemDecoration as DropdownDecoration
import com.jaldavex.tactics.dropdown.DropdownItemModel as DropdownItem
import com.jaldavex.tactics.dropdown.DropdownItemContent
import app.match2.CountryLookup
import geo.model.Country
import kotlinx.collections.immutable.toImmutableList

class AddressMapper(
    private val countryEnumConverter: CountryResolver
) {

    fun toDropdownItems(countrySuggestions: List<Country>): ImmutableList<DropdownItem> {
        return countrySuggestions.map {
            DropdownItem(
                it.label,
                if (it.code != null) {
                    DropdownDecoration.StartDecoration(
                        DropdownItemContent.ImageContent(
                            countryEnumConverter.countryResId(CountryLookup.fromCode(it.code))
                        )
                    )
                } else {
                    DropdownDecoration.NoneDecoration
                }
            )
        }.toImmutableList()
    }

    fun toSuggestionItems(suggestions: List<String>): ImmutableList<DropdownItem> {
        return suggestions.map {
            DropdownItem(it)
        }.toImmutableList()
    }

    fun createAddress(city: String?, additionalAddress: String?, name: String?, address: String?): Address? {
        // Only additionalAddress is optional and defaults to empty. A null or blank city, name or
        // address gives null; for example, a city of " " returns null.
        return if( city.isNullOrBlank() || name.isNullOrBlank() || address.isNullOrBlank() )
            null
        else
            Address(city, additionalAddress.orEmpty(), name, address)
    }

    fun formatAddress(address: com.jaldavex.core.address.domain.model.Address?): String {
        // Missing parts become empty and the result is trimmed. For example, zip "75001" with a
        // null city gives "75001", and a null address gives an empty string.
        return (((address?.zipCode ?: "") + " " + (address?.city ?: "")).trim())
    }
}
