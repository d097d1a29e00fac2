package exclusion.model

/**
 * What the user asked for: a self-exclusion (with a reactivation date) or closing the account.
 */
enum class ExclusionType {
    SELF_EXCLUSION,
    ACCOUNT_CLOSURE
}
