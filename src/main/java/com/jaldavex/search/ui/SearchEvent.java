/*
 * Marker interface for search UI events, with no methods of its own. Implementations such as the
 * nested ClickOnCompetition are immutable values compared by their single id.
 */
package com.jaldavex.search.ui;

public interface SearchEvent {

    /**
     * A class nested in an interface is implicitly public and static, so it is created without any
     * outer instance.
     */
    final class ClickOnCompetition implements SearchEvent {

        private final long competitionId;

        public ClickOnCompetition(long competitionId) {
            this.competitionId = competitionId;
        }

        public final long getCompetitionId() {
            return competitionId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SearchEvent.ClickOnCompetition)) {
                return false;
            }
            SearchEvent.ClickOnCompetition other = (SearchEvent.ClickOnCompetition) o;
            return competitionId == other.competitionId;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits together, so ids that differ only in
            // their upper bits still hash differently.
            return Long.hashCode(competitionId);
        }

        @Override
        public String toString() {
            return "ClickOnCompetition(competitionId=" + competitionId + ")";
        }
    }

}
