package contract

/**
 * Marks the screen where the user logs in (LoginActivity).
 */
interface LoginScreenContract
