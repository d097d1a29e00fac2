package app.scoreboard

/** The state a live scoreboard shows its match in. */
enum class LiveDisplayStatus {
    Started,
    Running,
    Suspended,
    Ended,
}
