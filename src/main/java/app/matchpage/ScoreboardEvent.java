/*
 * Defines six stateless scoreboard events as nested classes. Each is a singleton reached through
 * INSTANCE because its constructor is private. Comparing by reference and comparing with equals
 * agree, since equals accepts any instance of the same class and hashCode returns a fixed
 * per-class constant. toString returns the bare class name.
 */
package app.matchpage;

public interface ScoreboardEvent {

    /**
     * Its hashCode is a literal, so the hash stays the same across runs, unlike an identity hash.
     */
    public static final class ClickOnLineUp implements ScoreboardEvent {
        public static final ClickOnLineUp INSTANCE = new ClickOnLineUp();

        private ClickOnLineUp() {
        }

        /**
         * The identity check short-circuits first. instanceof then yields false for null, so
         * equals(null) returns false.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ClickOnLineUp;
        }

        /**
         * A constant hash is consistent with equals, because every instance of this class compares
         * equal.
         */
        public int hashCode() {
            return -1586465719;
        }

        /**
         * Returns the plain class name, without the package or identity hash that Object.toString
         * would add.
         */
        public String toString() {
            return "ClickOnLineUp";
        }
    }

    /**
     * Follows the same singleton pattern as ClickOnLineUp, with its own distinct hash constant.
     */
    public static final class ClickOnLiveTracker implements ScoreboardEvent {
        public static final ClickOnLiveTracker INSTANCE = new ClickOnLiveTracker();

        private ClickOnLiveTracker() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ClickOnLiveTracker;
        }

        public int hashCode() {
            return -1451866542;
        }

        public String toString() {
            return "ClickOnLiveTracker";
        }
    }

    public static final class ClickOnLiveTv implements ScoreboardEvent {
        public static final ClickOnLiveTv INSTANCE = new ClickOnLiveTv();

        private ClickOnLiveTv() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ClickOnLiveTv;
        }

        public int hashCode() {
            return -1586227416;
        }

        public String toString() {
            return "ClickOnLiveTv";
        }
    }

    public static final class ClickOnPlayers implements ScoreboardEvent {
        public static final ClickOnPlayers INSTANCE = new ClickOnPlayers();

        private ClickOnPlayers() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ClickOnPlayers;
        }

        public int hashCode() {
            return 1688710744;
        }

        public String toString() {
            return "ClickOnPlayers";
        }
    }

    public static final class ClickOnStandings implements ScoreboardEvent {
        public static final ClickOnStandings INSTANCE = new ClickOnStandings();

        private ClickOnStandings() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ClickOnStandings;
        }

        public int hashCode() {
            return -1032542003;
        }

        public String toString() {
            return "ClickOnStandings";
        }
    }

    /**
     * Last of the six events. A new event needs its own private constructor, INSTANCE, equals,
     * hash constant and toString to match the others.
     */
    public static final class ClickOnStats implements ScoreboardEvent {
        public static final ClickOnStats INSTANCE = new ClickOnStats();

        private ClickOnStats() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ClickOnStats;
        }

        public int hashCode() {
            return 94151365;
        }

        public String toString() {
            return "ClickOnStats";
        }
    }
}
