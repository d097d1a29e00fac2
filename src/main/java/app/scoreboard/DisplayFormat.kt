package app.scoreboard

/** How much of a scoreboard's timer and period name is shown. */
enum class DisplayFormat {
    Short,
    Long,
}
