package base.sport.module.competition.header.stats

/**
 * A change of the competition's stats panel, heard by its collapsible header: while the panel is
 * [State.OPENED] the header does not collapse; once [State.CLOSED] it does again.
 */
class StatsEvent(val state: State) {
    enum class State {
        IDLE,
        OPENED,
        CLOSED
    }
}
