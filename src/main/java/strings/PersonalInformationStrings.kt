/*
 * Holds the string resource ids of the personal information screen, each field named exactly like
 * its resource. Because the names follow the resources' snake_case, a renamed resource means
 * renaming the field here as well. Java callers reach them through INSTANCE getters.
 */
package strings

import reg.jaldavex.sport.R

/**
 * String resources of the personal information screen.
 */
object PersonalInformationStrings {
    /**
     * Field names keep the resource names in snake_case.
     */
    val account_creation = R.string.account_creation
    val account_information = R.string.account_information
    val birth_date = R.string.birth_date
    val birth_place = R.string.birth_place
    val change_information_title = R.string.change_information_title
    val close_my_account = R.string.close_my_account
    val complement_address = R.string.complement_address
    val email = R.string.email
    val first_name = R.string.first_name
    val gender = R.string.gender
    val information_not_editable = R.string.information_not_editable
    val last_name = R.string.last_name
    val modify_my_address = R.string.modify_my_address
    val my_address = R.string.my_address
    val my_contact_information = R.string.my_contact_information
    val my_identity = R.string.my_identity
    val phone_number = R.string.phone_number
    val street_address = R.string.street_address
    val tnc_validation = R.string.tnc_validation
    val town_address = R.string.town_address
    val username = R.string.username
}
