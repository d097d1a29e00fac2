/*
 * Maps screen roles to R.string ids. Some names differ from the resource's: CityLabel reads
 * town_address and SubmitButton reads modify_my_address.
 */
package wording

import reg.jaldavex.sport.R

/** String resources of the address modification screen. */
object WordingKey {
    val OldAddressTitle = R.string.old_address_title
    val AddressLabel = R.string.street_address
    val CityLabel = R.string.town_address
    val NewAddressTitle = R.string.new_address_title
    val SubmitButton = R.string.modify_my_address
    val Cancel = R.string.cancel_button
    val ErrorTitle = R.string.error_title
    val ErrorMessage = R.string.error_content
    val Ok = R.string.button_ok
}
