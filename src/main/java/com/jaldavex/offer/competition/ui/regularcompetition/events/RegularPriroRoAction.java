/*
 * Groups this screen's actions: GoToMatchDetails carries an event id and compares by it, while
 * DisplaySuspendedOddsTooltip holds no data and is used through its one INSTANCE.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events;

public interface RegularPriroRoAction {

    /**
     * Equality and hash depend only on eventId, so two actions built for the same event are
     * interchangeable in equality checks and as map keys.
     */
    public static final class GoToMatchDetails implements RegularPriroRoAction {
        private final long eventId;

        public GoToMatchDetails(long eventId) {
            this.eventId = eventId;
        }

        public final long getEventId() {
            return this.eventId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoToMatchDetails)) {
                return false;
            }
            return this.eventId == ((GoToMatchDetails) obj).eventId;
        }

        public int hashCode() {
            return Long.hashCode(this.eventId);
        }

        public String toString() {
            return "GoToMatchDetails(eventId=" + this.eventId + ")";
        }
    }

    public static final class DisplaySuspendedOddsTooltip implements RegularPriroRoAction {
        /**
         * The private constructor leaves INSTANCE as the only object, and equals accepts any
         * instance of the class, so identity and equality agree.
         */
        public static final DisplaySuspendedOddsTooltip INSTANCE = new DisplaySuspendedOddsTooltip();

        private DisplaySuspendedOddsTooltip() {
        }

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof DisplaySuspendedOddsTooltip);
        }

        public int hashCode() {
            return 1152072586;
        }

        public String toString() {
            return "DisplaySuspendedOddsTooltip";
        }
    }
}
