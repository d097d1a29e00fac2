package betting.settings

/**
 * The user's choice for a bookmaker's re-offer: accept it, refuse it, or not chosen yet.
 */
enum class AutoAcceptReOffer {
    ACCEPTED,
    REFUSED,
    VOID,
}
