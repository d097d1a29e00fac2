package app.norrivia.model

/**
 * State of a selection's super-sub; [code] is the server's status.
 */
enum class SuperSubSelectionStatus(val code: String) {
    ONGOING("ONGOING"),
    WIN("WIN"),
    LOSE("LOSE")
}
