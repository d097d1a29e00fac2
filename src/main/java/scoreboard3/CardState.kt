package scoreboard3

/** One contestant's yellow or red card count on a live scoreboard: shown (a positive count) or not. */
sealed interface CardState {
    data class CardStateShown(val text: String) : CardState

    data object ScoreEmpty : CardState
}
