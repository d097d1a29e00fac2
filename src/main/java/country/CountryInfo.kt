package country

/**
 * A country of the deposit-threshold personal data form, with the nationality name that goes with
 * it.
 */
data class CountryInfo(
    val code: String,
    val name: String,
    val nationality: String,
)
