package app.norrivia.model

/**
 * How long a selection's super-sub covers the match; [code] is the server's mode.
 */
enum class SuperSubSelectionMode(val code: String) {
    SUPERSUB_90("SUPERSUB_90")
}
