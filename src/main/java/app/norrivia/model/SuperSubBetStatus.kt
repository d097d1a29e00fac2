package app.norrivia.model

/**
 * State of a bet's super-sub: still running, won and waiting for payment, won, or lost; [code] is
 * the server's status.
 */
enum class SuperSubBetStatus(val code: String) {
    ONGOING("ONGOING"),
    WAITING_PAYMENT("WAITING_PAYMENT"),
    WIN("WIN"),
    LOSE("LOSE")
}
