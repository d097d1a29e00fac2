/*
 * Defines one stateless singleton event, ShowRules, reached through INSTANCE; its equals accepts
 * any ShowRules and rejects null, and its fixed hashCode and plain toString depend only on the
 * class.
 */
package com.jaldavex.feature.leaderboard.ui;

public interface LeaderboardEvent {

    public static final class ShowRules implements LeaderboardEvent {

        public static final ShowRules INSTANCE = new ShowRules();

        private ShowRules() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowRules)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -776867819;
        }

        @Override
        public String toString() {
            return "ShowRules";
        }
    }
}
