package betting.error

/**
 * What POST v2/bets answers: the placed bets, a live delay to wait before sending the expected request
 * again, or a re-offer.
 */
sealed interface BetPlacementDto
