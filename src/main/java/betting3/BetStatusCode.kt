package betting3

/** The cash-out offer states the server sends as a status code (CashoutOfferMapper maps them to BetStatus). */
enum class BetStatusCode(val code: String) {
    Valid("valid"),
    Suspended("suspended"),
    Ended("ended"),
}
