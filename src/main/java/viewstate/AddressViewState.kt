package viewstate

/**
 * The postal address card of the mail code step: a title line, then the address lines. The second
 * line is the optional additional address and may be blank.
 */
data class AddressViewState(
    val title: String = "",
    val firstLine: String = "",
    val secondLine: String = "",
    val thirdLine: String = "",
)
