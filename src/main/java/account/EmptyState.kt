package account

/**
 * The account state when no balance is known (logged out); the only instance.
 */
object EmptyState : AccountState()
