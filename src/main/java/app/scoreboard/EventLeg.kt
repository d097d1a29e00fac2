package app.scoreboard

/** Which leg of a two-legged tie a match is, when it is one. */
enum class EventLeg {
    NONE,
    FIRST_LEG,
    SECOND_LEG,
}
