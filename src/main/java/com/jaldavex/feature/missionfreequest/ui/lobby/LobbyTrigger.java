/*
 * Names the triggers the lobby can react to: none, exit, ladder, level-up and start. Each is a
 * stateless singleton with a private constructor, so INSTANCE is its only object and equality by
 * type matches equality by reference.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby;

public interface LobbyTrigger {

    public static final class NoneTrigger implements LobbyTrigger {

        /**
         * No trigger carries data, so code can tell them apart only by type, for example with
         * instanceof checks or equals against INSTANCE.
         */
        public static final NoneTrigger INSTANCE = new NoneTrigger();

        private NoneTrigger() {
        }

        public boolean equals(Object other) {
            // Any NoneTrigger equals this one, and INSTANCE is the only one that can exist.
            return this == other || (other instanceof NoneTrigger);
        }

        public int hashCode() {
            // Each trigger returns its own fixed hash constant, which stays stable across runs and
            // fits the type-only equality.
            return -857804419;
        }

        public String toString() {
            // This prints "None" rather than the class name, the same as NoBadge and NoneEffect.
            return "None";
        }
    }

    public static final class TriggerExit implements LobbyTrigger {

        public static final TriggerExit INSTANCE = new TriggerExit();

        private TriggerExit() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof TriggerExit);
        }

        public int hashCode() {
            return -1852146415;
        }

        public String toString() {
            // The other four triggers print their class names.
            return "TriggerExit";
        }
    }

    public static final class TriggerLadder implements LobbyTrigger {

        public static final TriggerLadder INSTANCE = new TriggerLadder();

        private TriggerLadder() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof TriggerLadder);
        }

        public int hashCode() {
            return -1617242283;
        }

        public String toString() {
            return "TriggerLadder";
        }
    }

    public static final class TriggerLevelUp implements LobbyTrigger {

        public static final TriggerLevelUp INSTANCE = new TriggerLevelUp();

        private TriggerLevelUp() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof TriggerLevelUp);
        }

        public int hashCode() {
            return 1536272492;
        }

        public String toString() {
            return "TriggerLevelUp";
        }
    }

    public static final class TriggerStart implements LobbyTrigger {

        public static final TriggerStart INSTANCE = new TriggerStart();

        private TriggerStart() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof TriggerStart);
        }

        public int hashCode() {
            return -1569161521;
        }

        public String toString() {
            return "TriggerStart";
        }
    }
}
