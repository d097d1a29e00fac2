package app.scoreboard

/** One of the two contestants of a match (the server, in sets sports), or neither. */
enum class ContestantNumber {
    NO_ONE,
    CONTESTANT_1,
    CONTESTANT_2,
}
