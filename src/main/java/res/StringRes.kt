package res

import reg.jaldavex.sport.R

/** String resources of the My Account title and the address form fields. */
object StringRes {
    val my_account_title = R.string.my_account_title
    val addressPlaceholder = R.string.addressPlaceholder
    val additionalPlaceholder = R.string.additionalPlaceholder
    val townPlaceholder = R.string.townPlaceholder
}
