package app.account.data

/**
 * A different type from ConsentStep.BirthdateStep; here birthdate is a raw String.
 */
data class Birthdate(val id: String, val birthdate: String)
