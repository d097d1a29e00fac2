package text.labels

/** Who won a score: the first opponent (home), the second (away), a draw, or none (unparsable score). */
enum class ScoreWinner {
    Opponent1Win,
    Opponent2Win,
    Equality,
    None,
}
