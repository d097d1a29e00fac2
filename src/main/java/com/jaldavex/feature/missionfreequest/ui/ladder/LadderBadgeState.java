/*
 * Defines the four badge states a ladder step can show: bump badge, display badge, display clock
 * and none. Each state is a private-constructor singleton reached through INSTANCE. Equality goes
 * by type, so code can compare states with equals or by reference and get the same answer.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder;

interface LadderBadgeState {

    public static final class BumpBadge implements LadderBadgeState {

        /**
         * The constructor is private, so this INSTANCE is the only BumpBadge object; the other
         * three states follow the same pattern.
         */
        public static final BumpBadge INSTANCE = new BumpBadge();

        private BumpBadge() {
        }

        public boolean equals(Object other) {
            // Equality holds for any BumpBadge, and only INSTANCE can exist, so this agrees with
            // ==.
            return this == other || (other instanceof BumpBadge);
        }

        public int hashCode() {
            // The hash is a fixed constant, so it stays the same across runs and is consistent
            // with the type-only equals.
            return -142340789;
        }

        public String toString() {
            return "BumpBadge";
        }
    }

    public static final class DisplayBadge implements LadderBadgeState {

        public static final DisplayBadge INSTANCE = new DisplayBadge();

        private DisplayBadge() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof DisplayBadge);
        }

        public int hashCode() {
            return -1423447549;
        }

        public String toString() {
            return "DisplayBadge";
        }
    }

    public static final class DisplayClock implements LadderBadgeState {

        public static final DisplayClock INSTANCE = new DisplayClock();

        private DisplayClock() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof DisplayClock);
        }

        public int hashCode() {
            return -1422185874;
        }

        public String toString() {
            return "DisplayClock";
        }
    }

    public static final class NoBadge implements LadderBadgeState {

        public static final NoBadge INSTANCE = new NoBadge();

        private NoBadge() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof NoBadge);
        }

        public int hashCode() {
            return 444399418;
        }

        public String toString() {
            // The printed form is "None", not the class name, and NoneTrigger and NoneEffect print
            // "None" too, so toString output alone cannot tell these apart.
            return "None";
        }
    }
}
