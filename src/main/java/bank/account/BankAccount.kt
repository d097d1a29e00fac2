package bank.account

/** The user's main bank account, known by its IBAN. */
data class BankAccount(val iban: String)
