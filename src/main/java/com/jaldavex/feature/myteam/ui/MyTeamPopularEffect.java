/*
 * Holds the single effect that opens the popular view, as a stateless singleton with equality by
 * type.
 */
package com.jaldavex.feature.myteam.ui;

public interface MyTeamPopularEffect {

    public static final class GoToPopular implements MyTeamPopularEffect {

        public static final GoToPopular INSTANCE = new GoToPopular();

        private GoToPopular() {
        }

        public boolean equals(Object other) {
            // Any GoToPopular equals INSTANCE, and only one can exist, so equals agrees with ==.
            return this == other || (other instanceof GoToPopular);
        }

        public int hashCode() {
            return 1318187035;
        }

        public String toString() {
            return "GoToPopular";
        }
    }
}
