package app.documents2

/**
 * A proof the user's account still needs: identity, address or bank details.
 */
enum class AccountRequirement {
    IDENTITY,
    ADDRESS,
    BANK
}
