package chatmodel

/**
 * The chat's status could not be had (request or answer failed).
 */
data object ChatbotStatusError
